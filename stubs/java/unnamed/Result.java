// Stand-in for a library internal (WorkManager ListenableWorker.Result). Compiles FailureResult;
// no job runs it.
package unnamed;

public abstract class Result {
}
