/*
 * Reads unsigned big-endian values from a ByteBuffer and also feeds Long option values into a
 * Glide cache-key digest. Reads past the end either throw EndOfBufferException or return -1,
 * depending on the method. update reuses the same buffer as an eight-byte scratch area under a
 * lock.
 */
package unnamed;

import com.bumptech.glide.load.Option;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferStream implements ByteReader, Option.CacheKeyUpdater {
        public final ByteBuffer buffer;

        /**
         * Eight bytes is exactly one long, which is all update writes; a newly allocated
         * ByteBuffer is already big-endian.
         */
        public ByteBufferStream() {
            this.buffer = ByteBuffer.allocate(8);
        }

        public ByteBufferStream(ByteBuffer buffer) {
            this.buffer = buffer;
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        @Override
        public final short readUnsignedByte() throws EndOfBufferException {
            ByteBuffer byteBuffer = this.buffer;
            if (byteBuffer.remaining() >= 1) {
                // Masking with 255 lifts negative bytes into 128..255; for example, byte 0xFF
                // reads as 255, not -1.
                return (short) (byteBuffer.get() & 255);
            }
            throw new EndOfBufferException();
        }

        // Big-endian: the first byte read is the high byte.
        @Override
        public final int readUnsignedShort() throws EndOfBufferException {
            // Bytes 0x12 then 0x34 give (0x12 << 8) | 0x34 = 0x1234 = 4660.
            int high = readUnsignedByte() << 8;
            return readUnsignedByte() | high;
        }

        @Override
        public final int read(byte[] target, int length) {
            ByteBuffer byteBuffer = this.buffer;
            // Returns -1 both when the buffer is exhausted and when length is 0, and it always
            // fills the target from index 0.
            int min = Math.min(length, byteBuffer.remaining());
            if (min == 0) {
                return -1;
            }
            byteBuffer.get(target, 0, min);
            return min;
        }

        @Override
        public final long skip(long count) {
            ByteBuffer byteBuffer = this.buffer;
            // Clamped to what remains: with 10 bytes left, skip(100) moves 10 and returns 10.
            int skipped = (int) Math.min(byteBuffer.remaining(), count);
            byteBuffer.position(byteBuffer.position() + skipped);
            return skipped;
        }

        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest digest) {
            // value must be a Long: any other type throws ClassCastException, and a null throws
            // NullPointerException when it is unboxed.
            Long number = (Long) value;
            digest.update(keyBytes);
            // The lock keeps concurrent callers from overwriting each other's long. Resetting the
            // position to 0 makes putLong fill bytes 0-7, so with the eight-byte buffer array()
            // returns exactly that long.
            synchronized (this.buffer) {
                this.buffer.position(0);
                digest.update(this.buffer.putLong(number.longValue()).array());
            }
        }
}
