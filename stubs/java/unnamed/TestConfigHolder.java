// Stand-in for a library internal (Play-services measurement flag supplier). Compiles
// MeasurementFlags; no job runs it.
package unnamed;

public final class TestConfigHolder {
    public static final TestConfigHolder INSTANCE = new TestConfigHolder();

    public Object get() {
        return null;
    }
}
