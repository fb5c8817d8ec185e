// Stand-in for a library internal (a state that copies another). Compiles SimpleCopyableState; no
// job runs it.
package unnamed;

public class CopyableState {
    public CopyableState() {
    }

    public CopyableState(CopyableState other) {
    }
}
