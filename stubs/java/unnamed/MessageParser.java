// Stand-in for a library internal (protobuf-lite Parser). Compiles the generated messages; no
// job runs it.
package unnamed;

public interface MessageParser {
}
