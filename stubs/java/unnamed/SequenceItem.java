// Stand-in for a library internal (Media3 track info). Compiles the library branches of
// SequenceFactory; no job runs it.
package unnamed;

public class SequenceItem {
    public SequenceItem(int index, SequenceSpec family, int trackIndex, Source source, int support,
            boolean reverse, Slot arena, int offset) {
    }
}
