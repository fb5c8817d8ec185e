// Stand-in for a library internal (null-check throw helpers). Compiles the library branches of
// EventStoreTask, UtilityFunctions; no job runs it.
package unnamed;

public final class NullChecks {
    /**
     * Both return normally, whereas Kotlin's null-check helpers throw.
     */
    public static void report(String message) {
    }

    public static void fail(String message) {
    }
}
