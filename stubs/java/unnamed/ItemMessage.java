// Stand-in for a library internal (a protobuf-lite generated message). Compiles ProtoMessage; no
// job runs it.
package unnamed;

public final class ItemMessage {
}
