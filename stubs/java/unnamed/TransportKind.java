// Stand-in for a library internal (Play-services FIDO attachment). Compiles ParcelCreatorByType;
// no job runs it.
package unnamed;

public class TransportKind {
    public static TransportKind fromString(String value) throws InvalidValueException {
        // Throws on every string, even a known attachment.
        throw new InvalidValueException();
    }
}
