/*
 * Appends byte ranges to a growable buffer at nalOffset while isWriting is set; calls made while
 * it is clear are ignored.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitWriter {
    public static final byte[] START_CODE = new byte[]{(byte) 0, (byte) 0, (byte) 1};
    public boolean isWriting;
    public byte[] nalData;
    public int nalLength;
    public int nalOffset;
    public int nalUnitLengthFieldLength;

    public final void appendBytes(byte[] data, int offset, int limit) {
        if (this.isWriting) {
            int length = limit - offset;
            byte[] buffer = this.nalData;
            // When the new bytes would not fit, the buffer grows to twice the needed size, keeping
            // earlier bytes: with nalOffset 10, length 8 and a 16-byte buffer it becomes 36 bytes.
            if (buffer.length < this.nalOffset + length) {
                buffer = Arrays.copyOf(buffer, (this.nalOffset + length) * 2);
                this.nalData = buffer;
            }
            System.arraycopy(data, offset, buffer, this.nalOffset, length);
            this.nalOffset += length;
        }
    }
}
