// Stand-in for a library internal (Tink Prf). Compiles TagAeadCipher; no job runs it.
package unnamed;

public interface AeadPrimitive {
    byte[] computeTag(byte[] data, int size);
}
