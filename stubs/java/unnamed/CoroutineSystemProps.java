// Stand-in for a library internal (kotlinx.coroutines SystemPropsKt). Compiles
// MainDispatcherHolder; no job runs it.
package unnamed;

public final class CoroutineSystemProps {
    public static int value;
}
