// Stand-in for a library internal (Media3 track info). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public class EventTask {
    public EventTask(int index, SequenceSpec family, int trackIndex, Source source, int support,
            String first, String second) {
    }
}
