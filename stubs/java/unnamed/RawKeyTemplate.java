// Stand-in for a library internal (Tink parameters with a fixed output prefix). Compiles
// AeadKeyTemplates; no job runs it.
package unnamed;

public class RawKeyTemplate {
    public static RawKeyTemplate create(HashFunction prefix, int size) {
        return new RawKeyTemplate();
    }
}
