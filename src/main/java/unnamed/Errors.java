package unnamed;

import java.security.GeneralSecurityException;

/**
 * Raises a binding failure, such as a required view missing from a layout.
 */
public final class Errors {
    public static void fail(String message) {
        // Forwards to ErrorUtils, so this call also ends in an unchecked NullPointerException.
        ErrorUtils.fail(message);
    }

    /**
     * Unlike fail, this throws a checked GeneralSecurityException, which callers must declare or
     * catch.
     */
    public static void raise(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
