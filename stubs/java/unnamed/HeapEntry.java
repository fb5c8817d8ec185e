// Stand-in for a library internal (a coroutines timed heap node). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class HeapEntry {
    public long time;
    public int heapIndex;
}
