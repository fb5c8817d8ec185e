// Stand-in for a library internal (protobuf-lite MessageInfo). Compiles MeasurementFlags; no job
// runs it.
package unnamed;

public interface MessageInfo {
}
