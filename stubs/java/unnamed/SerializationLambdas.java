// Stand-in for a library internal (Tink serialization functions). Compiles XAesGcmKeyRegistry;
// no job runs it.
package unnamed;

public class SerializationLambdas {
    public SerializationLambdas(int kind) {
    }
}
