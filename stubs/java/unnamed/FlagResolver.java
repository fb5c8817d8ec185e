// Stand-in for a library internal (Play-services phenotype flag source). Compiles
// MeasurementFlags; no job runs it.
package unnamed;

public interface FlagResolver {
    String resolveString(String flagFileName, String key);
}
