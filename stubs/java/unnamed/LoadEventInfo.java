// Stand-in for a library internal (Media3 LoadEventInfo). Compiles MediaEventDispatcher; no job
// runs it.
package unnamed;

public class LoadEventInfo {
    public LoadEventInfo(int loadTaskId, int windowIndex, DataSpec dataSpec, int dataType, Object data, long startMs,
            long endMs) {
    }
}
