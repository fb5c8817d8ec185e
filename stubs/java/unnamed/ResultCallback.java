// Stand-in for a library internal (Play-services measurement's IEventHandlerProxy result).
// Compiles MeasurementRunnable; no job runs it.
package unnamed;

public interface ResultCallback {
}
