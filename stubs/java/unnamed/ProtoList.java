// Stand-in for a library internal (protobuf-lite Internal.ProtobufList). Compiles ProtoMessage;
// no job runs it.
package unnamed;

public interface ProtoList {
}
