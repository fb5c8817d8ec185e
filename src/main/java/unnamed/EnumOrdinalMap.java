/*
 * Lookup table from EntryKind ordinals to switch case numbers. Ordinals 1, 4, 2 and 3 map to cases
 * 1–4, and all other slots stay 0. Each store is guarded separately, so a NoSuchFieldError leaves
 * only that slot at 0.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$unnamed$EntryKind = new int[EntryKind.values().length];

    static {
        try {
            $SwitchMap$unnamed$EntryKind[1] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$EntryKind[4] = 2;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$EntryKind[2] = 3;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$EntryKind[3] = 4;
        }
        catch (NoSuchFieldError e) {
        }
    }
}
