/*
 * Two constructors put the same fields to different uses. The two-argument form sets up tag
 * computation over messages with an AeadPrimitive, and encrypt returns suffix followed by that
 * tag. The no-argument form creates a lock object for release, which treats tagSize as a count and
 * quits the HandlerThread held in prefix once it reaches zero.
 */
package unnamed;

import android.os.HandlerThread;

import java.security.InvalidAlgorithmParameterException;

public final class TagAeadCipher {
    public final Object primitive;
    public Object suffix;
    public Object prefix;
    public int tagSize;

    public TagAeadCipher() {
        this.primitive = new Object();
        this.suffix = null;
        this.prefix = null;
        this.tagSize = 0;
    }

    public TagAeadCipher(AeadPrimitive primitive, int tagSize) throws InvalidAlgorithmParameterException {
        this.primitive = primitive;
        this.tagSize = tagSize;
        this.suffix = new byte[0];
        this.prefix = new byte[0];
        // Sizes below 10 are rejected after the fields are set; one tag over an empty message is
        // then computed before construction completes.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        primitive.computeTag(new byte[0], tagSize);
    }

    public void release() {
        synchronized (this.primitive) {
            // Each release must match an earlier count increment; a zero count fails the check.
            Guard.checkState(this.tagSize > 0);
            int newRefCount = this.tagSize - 1;
            this.tagSize = newRefCount;
            if (newRefCount == 0) {
                HandlerThread thread = (HandlerThread) this.prefix;
                if (thread != null) {
                    thread.quit();
                    this.prefix = null;
                    this.suffix = null;
                }
            }
        }
    }

    public byte[] encrypt(byte[] message) throws InvalidAlgorithmParameterException {
        int tagSize = this.tagSize;
        AeadPrimitive primitive = (AeadPrimitive) this.primitive;
        byte[] prefix = (byte[]) this.prefix;
        // With a non-empty prefix the tag covers the message followed by prefix; otherwise it
        // covers the message alone.
        if (prefix.length > 0) {
            return ByteArrayUtil.concat((byte[]) this.suffix,
                    primitive.computeTag(ByteArrayUtil.concat(message, prefix), tagSize));
        }
        return ByteArrayUtil.concat((byte[]) this.suffix, primitive.computeTag(message, tagSize));
    }
}
