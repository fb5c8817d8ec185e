/*
 * Checked exception that records no stack frames, because fillInStackTrace returns itself
 * unchanged.
 */
package unnamed;

public final class StackFreeException extends Exception {
    public StackFreeException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
