// Stand-in for a library internal (Tink XAesGcmKey). Compiles XAesGcmKeyRegistry; no job runs
// it.
package unnamed;

public class XAesGcmKey {
}
