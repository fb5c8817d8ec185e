// Stand-in for a library internal (an error reporter). Compiles ObserverMethodMap; no job runs it.
package unnamed;

public final class LogUtil {
    public static void reportError(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
