// Stand-in for a library internal (Play-services measurement flag supplier). Compiles
// MeasurementFlags; no job runs it.
package unnamed;

public interface ValueSupplier {
    Object getFlagValue();
}
