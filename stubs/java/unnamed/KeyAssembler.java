// Stand-in for a library internal (Tink AES-SIV key builder). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class KeyAssembler {
    public Object keyBytes;
    public Object idRequirement;
    public Object parameters;

    public KeyAssembler(int kind, boolean flag) {
    }

    /**
     * Returns null and reads none of the fields above, whereas a Tink key builder returns a key
     * built from them.
     */
    public SivKey assemble() {
        return null;
    }
}
