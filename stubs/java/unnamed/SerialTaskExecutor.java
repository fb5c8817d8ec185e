// Stand-in for a library internal (WorkManager SerialExecutor). Compiles ListenableState; no job runs it.
package unnamed;

public interface SerialTaskExecutor {
    void execute(Runnable command);
}
