// Stand-in for a library internal (Glide DefaultImageHeaderParser.Reader). Compiles
// ByteBufferStream; no job runs it.
package unnamed;

public interface ByteReader {
    short readUnsignedByte() throws EndOfBufferException;

    int readUnsignedShort() throws EndOfBufferException;

    int read(byte[] target, int length);

    long skip(long count);
}
