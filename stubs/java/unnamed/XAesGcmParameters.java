// Stand-in for a library internal (Tink XAesGcmParameters). Compiles XAesGcmKeyRegistry; no job
// runs it.
package unnamed;

public class XAesGcmParameters {
}
