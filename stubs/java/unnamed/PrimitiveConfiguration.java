// Stand-in for a library internal (Tink Configuration). Compiles MeasurementFlags; no job runs
// it.
package unnamed;

public interface PrimitiveConfiguration {
}
