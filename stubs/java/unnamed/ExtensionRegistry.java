// Stand-in for a library internal (protobuf-lite ExtensionRegistryLite). Compiles ConfigMessage;
// no job runs it.
package unnamed;

public class ExtensionRegistry {
}
