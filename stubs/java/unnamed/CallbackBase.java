// Stand-in for a library internal (a callback taking a result). Compiles InvokeCallbackAdapter; no
// job runs it.
package unnamed;

public abstract class CallbackBase {
    public abstract void accept(InvocationResult result);
}
