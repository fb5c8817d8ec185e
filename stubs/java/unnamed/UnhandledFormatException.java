// Stand-in for a library internal (Media3 AudioProcessor.UnhandledAudioFormatException).
// Compiles TrimmingAudioProcessor; no job runs it.
package unnamed;

public class UnhandledFormatException extends Exception {
    public UnhandledFormatException(AudioFormat format) {
    }
}
