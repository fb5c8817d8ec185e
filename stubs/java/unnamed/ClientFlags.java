// Stand-in for a library internal (Play-services phenotype client flags). Compiles
// SharedStorageInfo; no job runs it.
package unnamed;

public class ClientFlags {
}
