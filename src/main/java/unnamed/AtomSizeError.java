/*
 * Represents a parsed entry for an atom whose declared size is too small for its header. The
 * three-argument constructor sets variant 0 and fills type, size and minHeaderSize. The
 * no-argument constructor sets variant 1 and leaves those fields at their defaults.
 */
package unnamed;

public final class AtomSizeError implements ParsedEntry {
    public final int variant;
    public int type;
    public long size;
    public int minHeaderSize;

    public AtomSizeError() {
        variant = 1;
    }

    public AtomSizeError(int type, long size, int minHeaderSize) {
        this.variant = 0;
        this.type = type;
        this.size = size;
        this.minHeaderSize = minHeaderSize;
    }

    @Override
    public String toString() {
        // Only variant 0 gets the AtomSizeTooSmall text, with the type rendered by
        // AudioUtil.typeToString; any other variant falls back to Object's default text.
        switch (variant) {
            case 0:
                StringBuilder sb = new StringBuilder("AtomSizeTooSmall{type=");
                sb.append(AudioUtil.typeToString(this.type));
                sb.append(", size=");
                sb.append(this.size);
                sb.append(", minHeaderSize=");
                return UtilityFunctions.appendAndClose(this.minHeaderSize, "}", sb);
            default:
                return super.toString();
        }
    }
}
