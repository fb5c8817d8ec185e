// Stand-in for a library internal (emoji2 EmojiCompat.InitCallback). Compiles DispatchRunnable2; no
// job runs it.
package unnamed;

public abstract class InitCallback {
    public void onInitialized() {
    }
}
