/*
 * Builds, once at class initialization, the parameter and key serializers and parsers for the
 * XAesGcmKey type URL, and maps an OperationType to a HashFunction output prefix. The parsers are
 * keyed by the type URL, the serializers by the XAesGcmParameters and XAesGcmKey classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class XAesGcmKeyRegistry {
    /**
     * keyTypeManager holds the parameters parser, keyManager the parameters serializer,
     * publicKeyTypeManager the key parser and publicKeyManager the key serializer.
     */
    public static final ParametersParser keyTypeManager;
    public static final ParametersSerializer keyManager;
    public static final KeyParser publicKeyTypeManager;
    public static final KeySerializer publicKeyManager;

    static {
        TypeUrlBytes typeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.XAesGcmKey");
        Class<XAesGcmParameters> parametersClass = XAesGcmParameters.class;
        SerializationLambdas serializationLambdas = new SerializationLambdas(24);
        keyManager = new ParametersSerializer(parametersClass, serializationLambdas);
        ConversionLambdas parametersConversion = new ConversionLambdas(23);
        keyTypeManager = new ParametersParser(typeUrl, parametersConversion);
        Class<XAesGcmKey> keyClass = XAesGcmKey.class;
        ConversionLambdas keyConversion = new ConversionLambdas(24);
        publicKeyManager = new KeySerializer(keyClass, keyConversion);
        ParsingLambdas parsingLambdas = new ParsingLambdas(24);
        publicKeyTypeManager = new KeyParser(typeUrl, parsingLambdas);
    }

    public static HashFunction toOutputPrefix(OperationType type) throws GeneralSecurityException {
        // The label comes from XAesGcmSwitchMap by ordinal; label 1 gives TINK, label 2 gives
        // NO_PREFIX, and any other label throws with the type's number in the message.
        switch (XAesGcmSwitchMap.$SwitchMap$unnamed$OperationType[type.ordinal()]) {
            case 1:
                return HashFunction.TINK;
            case 2:
                return HashFunction.NO_PREFIX;
            default:
                throw new GeneralSecurityException(MessageUtil.withPrefix(type.getNumber(), "Unable to parse OutputPrefixType: "));
        }
    }
}
