/*
 * Value holder for a kind code and an offset and length over a byte array.
 */
package unnamed;

import java.util.Arrays;

public final class TypedBytes {
        public final int kind;
        public final byte[] data;
        public final int offset;
        public final int length;

    public TypedBytes(final int kind, final byte[] data, final int offset, final int length) {
        this.kind = kind;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }
    @Override
    public final boolean equals(final Object obj) {
        // Equality compares kind, offset, length and the whole data array by content, not just the
        // described slice. The array is kept by reference, so mutating it afterwards changes both
        // equals and hashCode.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        final TypedBytes x = (TypedBytes) obj;
        return this.kind == x.kind &&
                Arrays.equals(this.data, x.data) &&
                this.offset == x.offset &&
                this.length == x.length;
    }
    @Override
    public final int hashCode() {
        // Folds the same four parts with factor 31, so equal objects hash alike.
        int hash = 31 * this.kind + Arrays.hashCode(this.data);
        hash = hash * 31 + this.offset;
        hash = hash * 31 + this.length;
        return hash;
    }
}
