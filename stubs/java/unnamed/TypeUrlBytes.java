// Stand-in for a library internal (Tink Bytes). Compiles XAesGcmKeyRegistry; no job runs it.
package unnamed;

public class TypeUrlBytes {
}
