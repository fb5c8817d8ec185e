// Stand-in for a library internal (Tink AES-SIV parameters). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class SivParameters {
    public int keySize;
}
