// Stand-in for a library internal (kotlinx.coroutines EventLoop, under the code's short name).
// Compiles ParkingCallback; no job runs it.
package unnamed;

public class ii0 {
}
