// Stand-in for a library internal (Tink AES-SIV key). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class SivKey {
    public TaggedValue keyBytes;
    public byte[] outputPrefix;
}
