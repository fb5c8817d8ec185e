/*
 * A protobuf-style message with a key URI string, two booleans and an int, each tracked by a
 * presence bit in bitField. The runtime reaches the class through dynamicMethod, which picks what
 * to return from the requested method number. The default instance is created and registered with
 * ProtoMessage when the class loads.
 */
package unnamed;

public final class KmsAeadKeyProto extends ProtoMessage {
    private int version;
    private String keyUri = "";
    private boolean enabled;
    private boolean verbose;
    private static final KmsAeadKeyProto defaultInstance;
    private static volatile MessageParser PARSER;
    private int bitField;

    @Override
    public final Object dynamicMethod(final int method) {
        // Dispatch is on method - 1. Method 1 returns byte 1, 3 the message info, 4 a new empty
        // message, 5 a builder over the default instance, 6 the default instance and 7 the parser.
        // Method 2 and any other value throw a NullPointerException through throw null.
        switch (method - 1) {
            default: {
                throw null;
            }
            case 2: {
                final Object[] objectInfoFields = {"", "", "", "", ""};
                return new RawMessageInfo(KmsAeadKeyProto.defaultInstance, "", objectInfoFields);
            }
            case 0: {
                return (byte) 1;
            }
            case 3: {
                return new KmsAeadKeyProto();
            }
            case 4: {
                return new KmsAeadKeyProtoBuilder(KmsAeadKeyProto.defaultInstance);
            }
            case 5: {
                return KmsAeadKeyProto.defaultInstance;
            }
            case 6: {
                MessageParser parser;
                // PARSER is volatile, so the unlocked first read sees a fully built parser. The
                // second read, under the class lock, keeps two threads from each creating one.
                if ((parser = KmsAeadKeyProto.PARSER) == null) {
                    synchronized (KmsAeadKeyProto.class) {
                        if ((parser = KmsAeadKeyProto.PARSER) == null) {
                            parser = new ReflectionParser(KmsAeadKeyProto.defaultInstance);
                            KmsAeadKeyProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    public final String getKeyUri() {
        return this.keyUri;
    }

    public final boolean hasKeyUri() {
        // Presence bits are 0x2 for the key URI, and 0x4 and 0x8 for the hasFlag and hasVersion
        // checks. The getters return field values whether or not their bit is set, so an unset URI
        // reads as an empty string.
        return (this.bitField & 0x2) != 0x0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }


    public final boolean hasFlag() {
        return (this.bitField & 0x4) != 0x0;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public final boolean hasVersion() {
        return (this.bitField & 0x8) != 0x0;
    }

    public final int getVersion() {
        return this.version;
    }


    public final void setKeyUri(final String keyUri) {
        if (keyUri == null) {
            throw null;
        }
        // A null argument is rejected with a NullPointerException before anything changes, so
        // keyUri never becomes null and the bit is set only for a real value.
        this.bitField |= 0x2;
        this.keyUri = keyUri;
    }

    static {
        ProtoMessage.registerDefaultInstance(KmsAeadKeyProto.class, defaultInstance = new KmsAeadKeyProto());
    }
}
