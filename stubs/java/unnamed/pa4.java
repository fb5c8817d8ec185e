// Stand-in for a library internal (protobuf message). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class pa4 {
}
