/*
 * Protobuf-lite style message holding a flag, a text string, a bit field and a list whose element
 * class is ItemMessage. One default instance is created and registered with ProtoBase when the
 * class loads. dispatch maps operation codes to results: 1 returns byte 1, 3 returns the field
 * descriptor info, 4 a new empty message, 5 a builder, 6 the default instance, and 7 a lazily
 * created shared parser. Other codes fail.
 */
package unnamed;

public class ProtoMessage extends ProtoBase {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private boolean flag;
    private String text = "";
    private int bitField;
    private ProtoList items = ArrayProtoList.EMPTY;
    private static volatile MessageParser parser;

    public final String getText() {
        return text;
    }

    // Operation codes are one-based; each returns a different facet of this message type.
    @Override
    public final Object dispatch(int methodToInvoke) {
        // Subtracting one maps codes 1–7 to 0–6. Code 2 (op 1) has no branch.
        int op = methodToInvoke - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) {
                            if (op != 6) {
                                // throw null raises a NullPointerException for code 2 and for
                                // anything outside 1–7.
                                throw null;
                            }
                            MessageParser existing = parser;
                            // Double-checked locking on the volatile field creates the parser at
                            // most once, even when several threads ask at the same time.
                            if (existing == null) {
                                MessageParser created;
                                synchronized (ProtoMessage.class) {
                                    created = parser;
                                    if (created == null) {
                                        created = new ReflectionParser(DEFAULT_INSTANCE);
                                        parser = created;
                                    }
                                }
                                return created;
                            }
                            return existing;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            Object[] fields = {"", "", "", ItemMessage.class, ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
        }
        // Byte 1 is returned for code 1.
        return (byte) 1;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE already exists when it is
        // registered here.
        ProtoBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
