// Stand-in for a library internal (Material carousel deferred action). Compiles the library
// branches of LayoutChangeHandler; no job runs it.
package unnamed;

public class DeferredAction implements Runnable {
    public DeferredAction(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
