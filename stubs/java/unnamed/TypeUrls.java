// Stand-in for a library internal (Tink Util.toBytesFromPrintableAscii). Compiles
// XAesGcmKeyRegistry; no job runs it.
package unnamed;

public final class TypeUrls {
    public static TypeUrlBytes toBytes(String typeUrl) {
        return new TypeUrlBytes();
    }
}
