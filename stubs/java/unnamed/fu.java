// Stand-in for a library internal (an object predicate and list clearer). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface fu {
    boolean accepts(Object obj);

    void clearList(Object obj);
}
