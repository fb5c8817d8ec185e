// Stand-in for a library internal (Play-services FIDO UnsupportedAttachmentException). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

public class InvalidValueException extends Exception {
}
