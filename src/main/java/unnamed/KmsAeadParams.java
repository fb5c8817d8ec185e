/*
 * Holds three shared constants built once at class load: a key template naming a KMS envelope key
 * type URL, a key format, and a container config that pairs a key proto class with a primitive
 * class.
 */
package unnamed;

public abstract class KmsAeadParams {
    public static final KeyTemplate kmsEnvelopeKeyType;
    public static final KeyFormat kmsFormat;
    public static final ContainerConfig kmsPrimitives;

    static {
        {
            // Runs before the template is built, so loading this class is enough to trigger that
            // initialization.
            CryptoInit.ensureInitialized();
            kmsEnvelopeKeyType = new KeyTemplate("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", 2);
        }
        {
            kmsFormat = new KeyFormat(6);
        }
        {
            kmsPrimitives = new ContainerConfig(AeadKeyProto.class, AeadPrimitive2.class);
        }
    }
}
