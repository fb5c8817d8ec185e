// Stand-in for a library internal (a Firebase components Provider). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface ResultValue {
    Object get();
}
