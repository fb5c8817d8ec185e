// Stand-in for a library internal (Media3 track group). Compiles the library branches of
// SequenceFactory, EventStoreTask; no job runs it.
package unnamed;

public class SequenceSpec {
    public int count;
}
