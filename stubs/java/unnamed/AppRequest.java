// Stand-in for a library internal (Play-services measurement: an app's request). Compiles
// MeasurementRunnable; no job runs it.
package unnamed;

public class AppRequest {
}
