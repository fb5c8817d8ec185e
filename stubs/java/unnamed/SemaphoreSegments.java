// Stand-in for a library internal (kotlinx.coroutines SemaphoreKt). Compiles SegmentFactory; no job
// runs it.
package unnamed;

public final class SemaphoreSegments {
    public static int startIndex;
}
