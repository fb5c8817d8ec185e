// Stand-in for a library internal (Media3 extractor input). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public interface PeekableInput {
    void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
