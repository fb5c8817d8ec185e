/*
 * An IOException that carries an int message id beside the detail text passed to IOException.
 */
package unnamed;

import java.io.IOException;

/** A downloaded APK that is not the offered update: the message to show, and what was found. */
public final class InvalidApkException extends IOException {
    public final int messageId;

    public InvalidApkException(int messageId, String detail) {
        super(detail);
        this.messageId = messageId;
    }
}
