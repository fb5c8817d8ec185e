// Stand-in for a library internal (a function of one argument). Compiles InvokeCallbackAdapter; no
// job runs it.
package unnamed;

public interface ActionFunction {
    Object invoke(Object argument);
}
