// Stand-in for a library internal (Tink ParametersParser). Compiles XAesGcmKeyRegistry; no job
// runs it.
package unnamed;

public class ParametersParser {
    public ParametersParser(TypeUrlBytes typeUrl, ConversionLambdas function) {
    }
}
