// Stand-in for a library internal (Kotlin CollectionsKt). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import java.util.List;

public final class ListUtils {
    /**
     * Returns null and leaves list unchanged, whereas Kotlin's removeLast removes and returns the
     * last element and throws on an empty list.
     */
    public static Object removeLast(List list) {
        return null;
    }
}
