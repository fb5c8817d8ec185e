// Stand-in for a library internal (Play-services phenotype flag factory). Compiles FlagsHolder,
// MeasurementFlags; no job runs it.
package unnamed;

public class FlagFactory {
    public static final FlagFactory instance = new FlagFactory();

    public BooleanFlag createBooleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag();
    }

    public BooleanFlag createString(String name, int id, String defaultValue) {
        return new BooleanFlag();
    }

    public BooleanFlag createLong(String name, long defaultValue, int id) {
        return new BooleanFlag();
    }
}
