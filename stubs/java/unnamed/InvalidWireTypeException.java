// Stand-in for a library internal (protobuf-lite
// InvalidProtocolBufferException.InvalidWireTypeException). Compiles UnknownFieldSetLite; no job
// runs it.
package unnamed;

public class InvalidWireTypeException extends InvalidProtocolException {
}
