// Stand-in for a library internal (Media3 track selector parameters). Compiles the library branches
// of SequenceFactory; no job runs it.
package unnamed;

public class Config {
}
