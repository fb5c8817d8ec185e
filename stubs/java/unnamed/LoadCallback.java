// Stand-in for a library internal (an HTTP error callback). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface LoadCallback {
    void onError(String message);
}
