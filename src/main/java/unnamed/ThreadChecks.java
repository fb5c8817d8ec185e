/*
 * Always throws, so a call to fail never returns to its caller.
 */
package unnamed;

/**
 * Thread precondition failures: fail throws IllegalStateException with the message.
 */
public final class ThreadChecks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
