// Stand-in for a library internal (protobuf-lite CodedOutputStream). Compiles
// UnknownFieldSetLite; no job runs it.
package unnamed;

import java.io.IOException;

public abstract class ProtoOutput {
    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteString value) throws IOException;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    /**
     * Always 0 here, while protobuf-lite's varint sizes are 1 to 5 bytes for an int and 1 to 10
     * for a long.
     */
    public static int uint32Size(int value) {
        return 0;
    }

    public static int uint64Size(long value) {
        return 0;
    }
}
