// Stand-in for a library internal (kotlinx.coroutines AbstractCoroutine, under the code's short
// name). Compiles ParkingCallback; no job runs it.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class r {
    public r(CoroutineContext context, boolean active) {
    }

    public void onResult(Object state) {
    }
}
