// Stand-in for a library internal (Play-services phenotype flag). Compiles FlagsHolder,
// MeasurementFlags; no job runs it.
package unnamed;

public class BooleanFlag {
    public Object get() {
        return null;
    }
}
