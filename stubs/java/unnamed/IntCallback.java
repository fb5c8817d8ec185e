// Stand-in for a library internal (a callback taking an int). Compiles DispatchRunnable2; no job
// runs it.
package unnamed;

public interface IntCallback {
    void onValue(int value);
}
