// Stand-in for a library internal (kotlinx.coroutines JobNode). Compiles ExceptionCallback; no job
// runs it.
package unnamed;

public abstract class AbstractFailable {
    public abstract boolean isOnCancelling();

    public abstract void invoke(Throwable cause);
}
