// Stand-in for a library internal (a Material layout refresh). Compiles the library branches of
// LayoutChangeHandler; no job runs it.
package unnamed;

public class LayoutRefreshTask implements Runnable {
    public LayoutRefreshTask(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
