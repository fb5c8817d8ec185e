/*
 * Holds an ExecutorService together with a ResponseCallback, both fixed in the constructor, with
 * no behavior of its own.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class TaskExecutors {
    public final ResponseCallback listener;
    public final ExecutorService executor;

    public TaskExecutors(ExecutorService executorService, ResponseCallback responseCallback) {
        this.executor = executorService;
        this.listener = responseCallback;
    }
}
