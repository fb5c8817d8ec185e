// Stand-in for a library internal (Kotlin Ref.ObjectRef, a mutable value box). Compiles DispatchRunnable's and TransformingFlow2's library branches; no job runs it.
package unnamed;

public class ValueHolder {
    public Object value;
}
