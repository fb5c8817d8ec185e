/*
 * A protobuf-style message with one byte-string payload and a bit field, built on ProtoBase. The
 * static block creates the default instance and registers it with ProtoBase before any parse or
 * builder call can use it. dispatch answers by request kind with a new message, a builder, schema
 * info, the default instance or a lazily created shared parser.
 */
package unnamed;

public final class ConfigMessage extends ProtoBase {
  private static final ConfigMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  private int bitField0_;
  private ByteString payload_;

  static {
    ConfigMessage configMessage = new ConfigMessage();
    DEFAULT_INSTANCE = configMessage;
    ProtoBase.registerDefaultInstance(ConfigMessage.class, configMessage);
  }

  public ConfigMessage() {
    // Starts as ByteString.EMPTY, so getPayload never returns null on a fresh message.
    payload_ = ByteString.EMPTY;
  }

  @Override
  public final Object dispatch(int messageType) {
    switch (ConfigMessageSwitchMap.map[messageType - 1]) {
      case 1:
        return new ConfigMessage();
      case 2:
        return new ConfigBuilder(DEFAULT_INSTANCE);
      case 3:
        Object[] objArr = {"", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        MessageParser parser = PARSER;
        // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
        // second read under the class lock keeps racing threads from each creating a ParserImpl.
        if (parser == null) {
          synchronized (ConfigMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ParserImpl();
              PARSER = parser;
            }
          }
        }
        return parser;
      case 6:
        return (byte) 1;
      default:
        throw null;
    }
  }

  public static ConfigMessage parseFrom(ByteString data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
    return (ConfigMessage) ProtoBase.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public final int getBitField() {
    return bitField0_;
  }

  public final ByteString getPayload() {
    return payload_;
  }

  public static void setPayload(ConfigMessage message, ByteString value) {
        // Throws NullPointerException for a null value before the field is written, so payload_
        // stays non-null.
        value.getClass();
        message.payload_ = value;
    }

  public static ConfigBuilder newBuilder() {
    return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

  public static MessageParser parser() {
    return (MessageParser) DEFAULT_INSTANCE.dispatch(7);
  }

}
