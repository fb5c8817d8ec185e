// Stand-in for a library internal (Play-services measurement flag supplier). Compiles
// MeasurementFlags; no job runs it.
package unnamed;

public final class BooleanConfigHolder {
    public static final BooleanConfigHolder INSTANCE = new BooleanConfigHolder();
    public LazyHolder supplier;
}
