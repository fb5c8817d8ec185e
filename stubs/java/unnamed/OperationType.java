// Stand-in for a library internal (Tink OutputPrefixType). Compiles XAesGcmKeyRegistry,
// OperationTypeSwitchMap; no job runs it.
package unnamed;

public enum OperationType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY, UNRECOGNIZED;

    /**
     * Returns the ordinal, so UNRECOGNIZED gives 5, whereas a protobuf enum throws
     * IllegalArgumentException for UNRECOGNIZED.
     */
    public int getNumber() {
        return ordinal();
    }
}
