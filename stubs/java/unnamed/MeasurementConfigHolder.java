// Stand-in for a library internal (Play-services measurement flag supplier). Compiles
// MeasurementFlags; no job runs it.
package unnamed;

public final class MeasurementConfigHolder {
    public static final MeasurementConfigHolder INSTANCE = new MeasurementConfigHolder();

    public Object get() {
        return null;
    }
}
