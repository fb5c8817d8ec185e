// Stand-in for a library internal (Tink serialization functions). Compiles XAesGcmKeyRegistry;
// no job runs it.
package unnamed;

public class ConversionLambdas {
    public ConversionLambdas(int kind) {
    }
}
