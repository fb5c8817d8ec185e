// Stand-in for a library internal (Kotlin IntRange). Compiles MatchGroup; no job runs it.
package unnamed;

public class IndexRange {
}
