package unnamed;

public final class SettingsMessage2 extends ProtoBase {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private boolean enabled;
    private String label = "";
    private String title = "";
    private String url = "";

    // Dispatches the generated-message operations by request code.
    @Override
    public final Object dynamicMethod(int i) {
        MessageParser messageParser;
        switch (MethodSwitchMap.CASES[i - 1]) {
            case 1:
                return new SettingsMessage2();
            case 2:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                messageParser = parser;
                if (messageParser == null) {
                    synchronized (SettingsMessage2.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ParserImpl();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    static {
        SettingsMessage2 instance = new SettingsMessage2();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefaultInstance(SettingsMessage2.class, instance);
    }
}
