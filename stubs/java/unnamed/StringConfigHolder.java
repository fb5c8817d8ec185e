// Stand-in for a library internal (Play-services measurement flag supplier). Compiles
// MeasurementFlags; no job runs it.
package unnamed;

public final class StringConfigHolder {
    public static final StringConfigHolder INSTANCE = new StringConfigHolder();
    public LazyHolder supplier;
}
