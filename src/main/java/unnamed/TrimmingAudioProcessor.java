/*
 * Audio processor for linear PCM that drops trimStartFrames frames from the start and holds back
 * the newest trimEndFrames frames in trimBuffer. configure marks a reconfiguration, and the next
 * flush sizes the skip count and tail buffer from the input format, so flush must run before input
 * is queued. queueInput skips the remaining start bytes, then outputs all but the held tail. The
 * tail is emitted at end of input unless a reconfiguration is pending; trimmedFrames counts
 * dropped frames.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class TrimmingAudioProcessor extends BaseProcessor {
    public byte[] trimBuffer;
    /**
     * Bytes still to skip at the start of the stream; it counts down to 0 in queueInput.
     */
    public int bufferSize;
    /**
     * Number of valid held-back bytes at the front of trimBuffer.
     */
    public int pendingBytes;
    public int trimStartFrames;
    public int trimEndFrames;
    public boolean configurePending;
    public long trimmedFrames;

    @Override
    public final AudioFormat configure(final AudioFormat audioFormat) throws UnhandledFormatException {
        if (!AudioUtil.isLinearPcm(audioFormat.encoding)) {
            throw new UnhandledFormatException(audioFormat);
        }
        this.configurePending = true;
        // NOT_SET is returned when there is nothing to trim.
        if (this.trimStartFrames != 0 || this.trimEndFrames != 0) {
            return audioFormat;
        }
        return AudioFormat.NOT_SET;
    }

    @Override
    public final boolean isEnded() {
        return super.isEnded() && this.pendingBytes == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        // Once the base reports end of input, the held tail is emitted rather than dropped.
        // isEnded stays false until this has happened.
        if (super.isEnded()) {
            final int pendingBytes = this.pendingBytes;
            if (pendingBytes > 0) {
                ((Buffer) replaceOutputBuffer(pendingBytes).put(this.trimBuffer, 0, this.pendingBytes)).flip();
                this.pendingBytes = 0;
            }
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(final ByteBuffer byteBuffer) {
        final int position = byteBuffer.position();
        final int limit = byteBuffer.limit();
        final int remaining = limit - position;
        if (remaining == 0) {
            return;
        }
        final int min = Math.min(remaining, this.bufferSize);
        this.trimmedFrames += min / this.inputFormat.bytesPerFrame;
        this.bufferSize -= min;
        ((Buffer) byteBuffer).position(position + min);
        if (this.bufferSize > 0) {
            return;
        }
        final int remainingAfterTrim = remaining - min;
        // Output everything but the last trimBuffer.length bytes seen. Example with an 8 byte
        // trimBuffer, 8 pending and 20 new bytes: outputSize is 20, fromBuffer 8, fromInput 12 and
        // toBuffer 8, so the 8 old bytes and the first 12 new bytes go out, and the last 8 new
        // bytes become the held tail.
        final int outputSize = this.pendingBytes + remainingAfterTrim - this.trimBuffer.length;
        final ByteBuffer output = this.replaceOutputBuffer(outputSize);
        final int fromBuffer = AudioUtil.clamp(outputSize, 0, this.pendingBytes);
        output.put(this.trimBuffer, 0, fromBuffer);
        final int fromInput = AudioUtil.clamp(outputSize - fromBuffer, 0, remainingAfterTrim);
        ((Buffer) byteBuffer).limit(byteBuffer.position() + fromInput);
        output.put(byteBuffer);
        ((Buffer) byteBuffer).limit(limit);
        final int toBuffer = remainingAfterTrim - fromInput;
        this.pendingBytes -= fromBuffer;
        final byte[] trimBuffer = this.trimBuffer;
        // Held bytes that were not sent move to the front of trimBuffer, and new tail bytes are
        // appended after them.
        System.arraycopy(trimBuffer, fromBuffer, trimBuffer, 0, this.pendingBytes);
        byteBuffer.get(this.trimBuffer, this.pendingBytes, toBuffer);
        this.pendingBytes += toBuffer;
        ((Buffer) output).flip();
    }

    @Override
    public final long getDurationUs(final long durationUs) {
        // Subtracts the duration of the start and end trim frames, floored at 0.
        return Math.max(0L, durationUs - AudioUtil.framesToDurationUs(this.inputFormat.sampleRate, this.trimEndFrames + this.trimStartFrames));
    }

    @Override
    public final void flush() {
        if (this.configurePending) {
            this.configurePending = false;
            this.trimBuffer = new byte[this.trimEndFrames * this.inputFormat.bytesPerFrame];
            this.bufferSize = this.trimStartFrames * this.inputFormat.bytesPerFrame;
        }
        this.pendingBytes = 0;
    }

    @Override
    public final void queueEndOfStream() {
        // With a reconfiguration pending, the held tail is discarded and counted in trimmedFrames
        // instead of being emitted by getOutput.
        if (this.configurePending) {
            final int pendingBytes = this.pendingBytes;
            if (pendingBytes > 0) {
                this.trimmedFrames += pendingBytes / this.inputFormat.bytesPerFrame;
            }
            this.pendingBytes = 0;
        }
    }

    @Override
    public final void reset() {
        this.trimBuffer = AudioUtil.EMPTY_BYTE_ARRAY;
    }
}
