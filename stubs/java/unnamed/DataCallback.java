// Stand-in for a library internal (an HTTP error callback). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface DataCallback {
    void onError(String message);
}
