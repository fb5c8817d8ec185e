// Stand-in for a library internal (coroutine builders). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public final class Coroutines {
    /**
     * Null; kotlinx.coroutines returns a Job.
     */
    public static Object launch$default(Object scope, Object context, Object start, Object block,
            int mask) {
        return null;
    }
}
