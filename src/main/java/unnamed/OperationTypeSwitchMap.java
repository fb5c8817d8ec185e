/*
 * Lookup table from OperationType ordinal to a small switch label, filled once when the class
 * initializes.
 */
package unnamed;

public abstract class OperationTypeSwitchMap {
    // Maps OperationType ordinals to the case labels used in switch statements.
    public static final int[] $SwitchMap$unnamed$OperationType = new int[OperationType.values().length];

    static {
        try {
            // Ordinals 1, 4, 2 and 3 get labels 1 to 4 in that order; every other ordinal keeps
            // the array default 0.
            $SwitchMap$unnamed$OperationType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OperationType[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OperationType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OperationType[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
