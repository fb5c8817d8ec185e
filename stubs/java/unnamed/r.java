// Stand-in for a library internal (kotlinx.coroutines AbstractCoroutine, under the code's short
// name). Compiles ParkingCallback; no job runs it.
package unnamed;

public abstract class r {
    public r(r00 context, boolean active) {
    }

    public void onResult(Object state) {
    }
}
