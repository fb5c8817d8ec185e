/*
 * Protocol-buffer-lite message with one string field plus a value held as a one-of: zze records
 * which kind sits in zzf, and each one-of setter replaces both, so only the last one set survives.
 * Getters return the stored payload only when zze matches their kind and a default otherwise.
 * dynamicMethod supplies the framework hooks, and the static block registers the shared default
 * instance.
 */
package unnamed;

public final class Value extends ProtoBase {
    private static final Value DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    // These field names are resolved reflectively by the message schema.
    private int zzb;
    private Object zzf;
    private int zze = 0;
    private String zzg = "";

    public static ValueBuilder newBuilder() {
        return (ValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setStringValue(String str) {
        str.getClass();
        // Bit 0 of zzb marks the string field as set; it is independent of the one-of.
        this.zzb |= 1;
        this.zzg = str;
    }

    public final void setNumberValue(long number) {
        // Setting a number after a bool changes zze from 2 to 1, after which getBoolValue returns
        // false.
        this.zze = 1;
        this.zzf = number;
    }

    public final void setBoolValue(boolean flag) {
        this.zze = 2;
        this.zzf = flag;
    }

    public final void setDoubleValue(double d) {
        this.zze = 3;
        this.zzf = d;
    }

    public final void setTextValue(String str) {
        str.getClass();
        this.zze = 4;
        this.zzf = str;
    }

    public final void setBytesValue(ByteString bytes) {
        bytes.getClass();
        this.zze = 5;
        this.zzf = bytes;
    }

    public final int getValueCase() {
        int valueCase = this.zze;
        // Stored kinds 1 to 5 map to themselves, an unset 0 maps to 6, and any other stored number
        // maps to 0.
        switch (valueCase) {
            case 0:
                return 6;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i minus 1: 0 yields the byte 1, 2 the schema info, 3 a fresh instance, 4 a
        // builder, 5 the default instance and 6 the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new Value();
            case 4:
                return new ValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked lazy creation: PARSER is volatile and checked again under the
                // class lock, so concurrent callers share one ReflectionParser.
                if (parser == null) {
                    synchronized (Value.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReflectionParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getStringValue() {
        return zzg;
    }

    public final long getNumberValue() {
        long number;
        // Unboxes the Long that setNumberValue stored.
        if (zze == 1) {
            number = ((Long) zzf).longValue();
        } else {
            number = 0;
        }
        return number;
    }

    public final boolean getBoolValue() {
        boolean flag;
        if (zze == 2) {
            flag = ((Boolean) zzf).booleanValue();
        } else {
            flag = false;
        }
        return flag;
    }

    public final double getDoubleValue() {
        double d;
        if (zze == 3) {
            d = ((Double) zzf).doubleValue();
        } else {
            d = 0.0d;
        }
        return d;
    }

    public final String getTextValue() {
        String str;
        if (zze == 4) {
            str = (String) zzf;
        } else {
            str = "";
        }
        return str;
    }

    public final LiteralBytes getBytesValue() {
        LiteralBytes bytes;
        if (zze == 5) {
            bytes = (LiteralBytes) zzf;
        } else {
            bytes = LiteralBytes.EMPTY;
        }
        return bytes;
    }

    static {
        Value instance;
        instance = new Value();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefaultInstance(Value.class, instance);
    }
}
