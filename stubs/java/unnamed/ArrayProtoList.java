// Stand-in for a library internal (protobuf-lite ProtobufArrayList). Compiles ProtoMessage; no
// job runs it.
package unnamed;

public final class ArrayProtoList implements ProtoList {
    public static final ArrayProtoList EMPTY = new ArrayProtoList();
}
