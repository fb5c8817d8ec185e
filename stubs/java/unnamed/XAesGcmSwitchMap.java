// Stand-in for a library internal (the switch map over Tink's OutputPrefixType). Compiles
// XAesGcmKeyRegistry; no job runs it.
package unnamed;

public final class XAesGcmSwitchMap {
    /**
     * Never filled, so all zero.
     */
    public static final int[] $SwitchMap$unnamed$OperationType = new int[OperationType.values().length];
}
