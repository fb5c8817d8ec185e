// Stand-in for a library internal (coroutines job handle; kind 3 (MainActivity, after the FCM token
// changes) is app code that this stand-in does not hold). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public class Runner implements Runnable {
    public final Object target;
    public final int kind;

    public Runner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
