/*
 * Checked exception for a failed audio output write, carrying the numeric error code, whether the
 * caller may recover, and the code with a fixed prefix as its message.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final boolean recoverable;
    public final int errorCode;

    public AudioWriteException(int errorCode, boolean recoverable) {
        super(TextUtil.prefixed(errorCode, "AudioOutput write failed: "));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
    }
}
