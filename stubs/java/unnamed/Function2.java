// Stand-in for a library internal (Kotlin Function2). Compiles SegmentFactory; no job runs it.
package unnamed;

public interface Function2 {
    Object invoke(Object first, Object second);
}
