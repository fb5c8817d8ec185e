// Stand-in for a library internal (a range consumer). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public interface RangeTarget {
    void apply(ResultWrapper result, int startIndex, int endIndex);
}
