// Stand-in for a library internal (Firebase messaging fallback Continuation). Compiles
// RetryOnCodeContinuation; no job runs it.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FallbackResult implements Continuation {
    public FallbackResult(int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
