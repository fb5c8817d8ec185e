// Stand-in for a library internal (Media3 AudioProcessor.AudioFormat). Compiles
// TrimmingAudioProcessor; no job runs it.
package unnamed;

public final class AudioFormat {
    public static final AudioFormat NOT_SET = new AudioFormat();
    public int sampleRate;
    public int encoding;
    public int bytesPerFrame;
}
