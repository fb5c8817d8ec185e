/*
 * Static forwarder to ErrorUtils.fail that adds nothing of its own.
 */
package unnamed;

/**
 * Raises a binding failure, such as a required view missing from a layout.
 */
public final class ErrorHelper {
    public static void fail(String message) {
        ErrorUtils.fail(message);
    }
}
