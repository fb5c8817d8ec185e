// Stand-in for a library internal (a Firebase components Deferred handler). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface ResultCallback2 {
    void onResult(ResultValue value);
}
