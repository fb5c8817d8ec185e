/*
 * Defines a protocol buffer message with two enum fields, mode and level, each marked in bitField
 * once set. dynamicMethod serves numbered requests for the initialized flag, schema info, new
 * instances, builders, the default instance and the shared parser. Setters and getters convert
 * between one-based codes and zero-based stored values. The static block creates and registers the
 * default instance when the class loads.
 */
package unnamed;

public final class SettingsMessage extends ProtoBase {

    private int bitField;
    private int modeCode;
    private int levelCode;

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {

        Object object;

        // Request numbers are shifted down by one: 1 returns the initialized flag, 3 the schema
        // info, 4 a new message, 5 a builder, 6 the default instance and 7 the parser. Requests 2
        // and any others reach the default branch.
        switch (method - 1) {

            case 0: {
                return (byte) 1;
            }

            case 2: {

                // The schema info holds the verifiers used for the mode and level fields.
                Object[] objects = new Object[]{
                        "",
                        "",
                        EnumVerifiers.MODE_VERIFIER,
                        "",
                        EnumVerifiers.LEVEL_VERIFIER
                };

                object = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            }

            case 3: {
                object = new SettingsMessage();
                break;
            }

            case 4: {
                object = new SettingsMessageBuilder(DEFAULT_INSTANCE);
                break;
            }

            case 5: {
                object = DEFAULT_INSTANCE;
                break;
            }

            case 6: {
                MessageParser p1 = PARSER;

                // Lazily create the shared parser with double-checked locking
                if (p1 == null) {

                    synchronized (SettingsMessage.class) {

                        MessageParser p2 = PARSER;

                        if (p2 == null) {
                            p2 = new ReflectionParser(DEFAULT_INSTANCE);
                            // PARSER is volatile, so a thread that skips the lock after seeing it
                            // non-null sees a fully built parser.
                            PARSER = p2;
                        }

                        p1 = p2;
                    }
                }

                object = p1;
                break;
            }

            default: {
                // Throwing null raises a NullPointerException for request numbers not handled
                // above.
                throw null;
            }
        }

        return object;
    }

    // Stored values are zero-based; unknown values fall back to 1
    public final int getModeCode() {

        int code;

        int i = modeCode;

        switch (i) {

            case 0: {
                code = 1;

                break;
            }

            case 1: {
                code = 2;

                break;
            }

            case 2: {
                code = 3;

                break;
            }

            case 3: {
                code = 4;

                break;
            }

            case 4: {
                code = 5;

                break;
            }

            default: {
                code = 0;
            }
        }

        // Example: stored 4 gives 5; stored 7 maps to 0 and then returns 1, the same result as
        // stored 0.
        return code == 0 ? 1 : code;
    }

    public final int getLevelCode() {

        int code;

        int i = levelCode;

        switch (i) {

            case 0: {
                code = 1;

                break;
            }

            case 1: {
                code = 2;

                break;
            }

            case 2: {
                code = 3;

                break;
            }

            default: {
                code = 0;
            }
        }

        // Level has three known values: stored 2 returns 3, and stored 5 falls back to 1.
        return code == 0 ? 1 : code;
    }

    public final void setModeCode(int value) {
        // Takes the one-based code and stores it minus one, so setModeCode(3) stores 2 and
        // getModeCode() returns 3; bit 1 marks mode as set.
        modeCode = value - 1;
        bitField |= 1;
    }

    public final void setLevelCode(int value) {
        levelCode = value - 1;
        // Bit 2 marks level as set, independently of mode's bit 1.
        bitField |= 2;
    }

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage message = new SettingsMessage();
        DEFAULT_INSTANCE = message;
        // Runs at class initialization, so the default instance exists before newBuilder or
        // dynamicMethod can use it.
        ProtoBase.registerDefaultInstance(SettingsMessage.class, message);
    }

    private static volatile MessageParser PARSER;
}
