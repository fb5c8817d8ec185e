/*
 * Raises a failure as a NullPointerException carrying the given message; throwError never returns
 * normally.
 */
package unnamed;

/**
 * Raises a binding failure, such as a required view missing from a layout.
 */
public final class ErrorUtil {
    public static void throwError(String message) {
        throw new NullPointerException(message);
    }
}
