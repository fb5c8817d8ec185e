// Stand-in for a library internal (Media3 audio-manager holder). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface AudioRouteHolder {
    void onAudioManagerReady();
}
