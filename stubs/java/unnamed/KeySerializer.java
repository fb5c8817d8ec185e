// Stand-in for a library internal (Tink KeySerializer). Compiles XAesGcmKeyRegistry; no job runs
// it.
package unnamed;

public class KeySerializer {
    public KeySerializer(Class<?> type, ConversionLambdas function) {
    }
}
