// Stand-in for a library internal (Firebase datatransport logging). Compiles the library branches
// of EventStoreTask; no job runs it.
package unnamed;

public final class Logging {
    public static void warn(String tag, String message, Object arg) {
    }
}
