// Stand-in for a library internal (Firebase messaging direct executor). Compiles
// RetryOnCodeContinuation; no job runs it.
package unnamed;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public InlineExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
