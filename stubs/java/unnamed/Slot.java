// Stand-in for a library internal (Media3 track selector helper). Compiles the library branches of
// SequenceFactory; no job runs it.
package unnamed;

public class Slot {
    public Slot(Config config, Source source) {
    }
}
