// Stand-in for a library internal (Media3 track selection parameters). Compiles the library
// branches of SequenceFactory, EventStoreTask; no job runs it.
package unnamed;

public class Source {
}
