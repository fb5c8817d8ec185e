// Stand-in for a library internal (Kotlin ConstrainedOnceSequence). Compiles MainDispatcherHolder;
// no job runs it.
package unnamed;

public class OnceSequence {
    public final IteratorSequence sequence;

    public OnceSequence(IteratorSequence sequence) {
        this.sequence = sequence;
    }
}
