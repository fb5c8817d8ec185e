// Stand-in for a library internal (Play-services measurement uploader). Compiles
// DelayedRunnable; no job runs it.
package unnamed;

public class UploadHandler {
    public void startUpload() {
    }
}
