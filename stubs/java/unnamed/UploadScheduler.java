// Stand-in for a library internal (Play-services measurement upload scheduler). Compiles
// DelayedRunnable; no job runs it.
package unnamed;

public class UploadScheduler {
    public Object app;
    public UploadHandler uploader;

    public void verifyReady() {
    }

    public void verifyThread() {
    }
}
