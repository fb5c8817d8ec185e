// Stand-in for a library internal (Kotlin CoroutineContext, under the code's short name). Compiles
// ParkingCallback; no job runs it.
package unnamed;

public interface r00 {
}
