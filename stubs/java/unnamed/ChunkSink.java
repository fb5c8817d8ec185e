// Stand-in for a library internal (a byte chunk collector). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public interface ChunkSink {
    boolean appendChunk(byte[] bytes);
}
