/*
 * Stores protobuf fields as parallel tag and value arrays, where a tag's low three bits give the
 * wire type and the rest give the field number. addField appends while the set is mutable, growing
 * both arrays together through ensureCapacity. writeTo emits each entry by wire type, and
 * getSerializedSize computes and caches the encoded length. equals and hashCode look only at the
 * first count entries, in order.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSetLite {
    /**
     * Number of used slots; the arrays may be longer, and only indexes below count hold entries.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    /**
     * When false, addField refuses entries; DEFAULT_INSTANCE is empty and immutable.
     */
    public boolean mutable;
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    public int memoizedSerializedSize = -1;

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Starts mutable with room for eight entries before any growth.
     */
    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0,
                new int[8],
                new Object[8], true);
    }

    public final void writeTo(ProtoWriter writer) throws IOException {
        ProtoOutput output = (ProtoOutput) writer.output;
        if (this.count != 0) {
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                Object value = this.values[i];
                // Example: tag 10, binary 1010, gives wire type 2 and field number 1.
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                switch (wireType) {
                    case 0:
                        output.writeUInt64(fieldNumber, (Long) value);
                        break;
                    case 1:
                        output.writeFixed64(fieldNumber, (Long) value);
                        break;
                    case 2:
                        output.writeBytes(fieldNumber, (ByteString) value);
                        break;
                    case 3:
                        // A group value is itself a field set, written between a start-group tag
                        // (3) and an end-group tag (4) for the same field number, recursing
                        // through writer.
                        output.writeTag(fieldNumber, 3);
                        ((UnknownFieldSetLite) value).writeTo(writer);
                        output.writeTag(fieldNumber, 4);
                        break;
                    // A lone end-group type, or wire types 6 and 7, go to ErrorLogger.raise, and
                    // later entries are not written.
                    case 4:
                    default:
                        ErrorLogger.raise(new InvalidWireTypeException());
                        return;
                    case 5:
                        output.writeFixed32(fieldNumber, (Integer) value);
                        break;
                }
            }
        }
    }

    public final int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1) {
            memoizedSerializedSize = 0;
            for (int i = 0; i < this.count; i++) {
                int tag = this.tags[i];
                int fieldNumber = tag >>> 3;
                switch (tag & 7) {
                    case 0:
                        // Varint cost is the tag's varint length plus the value's; example: field
                        // 1 holding 300 takes 1 + 2 = 3 bytes.
                        memoizedSerializedSize += ProtoOutput.uint32Size(fieldNumber << 3) + ProtoOutput.uint64Size(((Long) this.values[i]).longValue());
                        break;
                    case 1:
                        ((Long) this.values[i]).getClass();
                        memoizedSerializedSize += ProtoOutput.uint32Size(fieldNumber << 3) + 8;
                        break;
                    case 2: {
                        ByteString bytes = (ByteString) this.values[i];
                        int tagSize = ProtoOutput.uint32Size(fieldNumber << 3);
                        int length = bytes.size();
                        memoizedSerializedSize = ProtoSizes.lengthDelimited(length, length, tagSize, memoizedSerializedSize);
                        break;
                    }
                    case 3: {
                        int tagSize = ProtoOutput.uint32Size(fieldNumber << 3);
                        // A group pays its tag twice, for start and end, plus the nested set's
                        // size.
                        memoizedSerializedSize = ((UnknownFieldSetLite) this.values[i]).getSerializedSize() + (tagSize + tagSize) + memoizedSerializedSize;
                        break;
                    }
                    case 4:
                    default:
                        // Unlike writeTo, which reports and returns, sizing throws on these wire
                        // types.
                        throw new IllegalStateException(new InvalidWireTypeException());
                    case 5:
                        ((Integer) this.values[i]).getClass();
                        // Fixed32 adds the tag plus exactly 4 bytes, after the same type check.
                        memoizedSerializedSize += ProtoOutput.uint32Size(fieldNumber << 3) + 4;
                        break;
                }
            }
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    /**
     * Stores the argument as the full tag, so it must already carry the wire type in its low three
     * bits; an immutable set goes to PaymentValidator.throwUnsupported instead.
     */
    public final void addField(int fieldNumber, Object value) {
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] tagArray = this.tags;
            int index = this.count;
            tagArray[index] = fieldNumber;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        PaymentValidator.throwUnsupported();
    }

    /**
     * Grows to count plus half, raised to minCapacity if larger and to at least 8, resizing both
     * arrays together. Example: 8 used slots and minCapacity 9 give 12.
     */
    public final void ensureCapacity(int minCapacity) {
        int length = this.tags.length;
        if (minCapacity > length) {
            int newCapacity = this.count;
            int half = newCapacity / 2;
            newCapacity += half;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            if (newCapacity < 8) {
                newCapacity = 8;
            }
            this.tags = Arrays.copyOf(this.tags, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite ufsl = (UnknownFieldSetLite) other;
        int size = this.count;
        if (size == ufsl.count) {
            int[] tags = this.tags;
            int[] tags2 = ufsl.tags;
            for (int i = 0; i < size; i++) {
                if (tags[i] != tags2[i]) {
                    return false;
                }
            }
            Object[] values = this.values;
            Object[] otherValues = ufsl.values;
            int count = this.count;
            for (int i = 0; i < count; i++) {
                if (!values[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes count with order-sensitive hashes of the tags and values over the first count
        // entries, so equal sets hash alike. Example: an empty set gives (527 × 31 + 17) × 31 + 17
        // = 506991.
        int result = this.count + 527;
        int[] tags = this.tags;
        int tmp = 17;
        for (int i = 0; i < this.count; i++) {
            tmp = (tmp * 31) + tags[i];
        }
        int combined = ((result * 31) + tmp) * 31;
        Object[] values = this.values;
        int tmp2 = 17;
        for (int i = 0; i < this.count; i++) {
            tmp2 = (tmp2 * 31) + values[i].hashCode();
        }
        return combined + tmp2;
    }
}
