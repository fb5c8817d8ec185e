// Stand-in for a library internal (kotlinx.coroutines SemaphoreSegment). Compiles SegmentFactory;
// no job runs it.
package unnamed;

public class SemaphoreSegment {
    public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
    }
}
