// Stand-in for a library internal (Media3 BaseAudioProcessor). Compiles TrimmingAudioProcessor;
// no job runs it.
package unnamed;

import java.nio.ByteBuffer;

public abstract class BaseProcessor {
    public AudioFormat inputFormat = AudioFormat.NOT_SET;
    public ByteBuffer outputBuffer = ByteBuffer.allocate(0);
    public boolean inputEnded;

    public abstract AudioFormat configure(AudioFormat audioFormat) throws UnhandledFormatException;

    public abstract void queueInput(ByteBuffer buffer);

    public boolean isEnded() {
        return inputEnded;
    }

    public ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        outputBuffer = ByteBuffer.allocate(0);
        return output;
    }

    public long getDurationUs(long durationUs) {
        return durationUs;
    }

    public void flush() {
    }

    /**
     * Leaves inputEnded unset, where Media3 sets it, so isEnded stays false.
     */
    public void queueEndOfStream() {
    }

    public void reset() {
    }

    public final ByteBuffer replaceOutputBuffer(int size) {
        outputBuffer = ByteBuffer.allocate(size);
        return outputBuffer;
    }
}
