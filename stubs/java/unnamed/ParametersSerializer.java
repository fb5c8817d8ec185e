// Stand-in for a library internal (Tink ParametersSerializer). Compiles XAesGcmKeyRegistry; no
// job runs it.
package unnamed;

public class ParametersSerializer {
    public ParametersSerializer(Class<?> type, SerializationLambdas function) {
    }
}
