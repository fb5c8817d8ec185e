// Stand-in for a library internal (Play-services measurement flag supplier). Compiles
// MeasurementFlags; no job runs it.
package unnamed;

public final class SecondBooleanConfigHolder {
    public static final SecondBooleanConfigHolder INSTANCE = new SecondBooleanConfigHolder();
    public LazyHolder supplier;
}
