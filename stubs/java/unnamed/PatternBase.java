// Stand-in for a library internal (Guava CommonPattern). Compiles SerializablePattern; no job runs
// it.
package unnamed;

public abstract class PatternBase {
}
