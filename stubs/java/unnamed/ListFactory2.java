// Stand-in for a library internal (Kotlin CollectionsKt). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import java.util.ArrayList;

public final class ListFactory2 {
    /**
     * Returns null, whereas Kotlin's mutableListOf returns a new list holding the elements.
     */
    public static ArrayList mutableListOf(Object... elements) {
        return null;
    }
}
