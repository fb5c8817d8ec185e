// Stand-in for a library internal (Play-services FIDO Transport.UnsupportedTransportException).
// Compiles ParcelCreatorByType; no job runs it.
package unnamed;

public class UnsupportedTransportException extends Exception {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}
