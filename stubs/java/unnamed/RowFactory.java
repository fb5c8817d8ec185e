// Stand-in for a library internal (Media3 track info factory). Compiles the library branches of
// SequenceFactory, EventStoreTask; no job runs it.
package unnamed;

public interface RowFactory {
    default RouteLogger createRow(int index, SequenceSpec family, int[] keys) {
        return null;
    }

    default RouteLogger createTasks(int index, SequenceSpec family, int[] keys) {
        return null;
    }
}
