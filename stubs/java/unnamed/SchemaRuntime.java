// Stand-in for a library internal (protobuf-lite Protobuf). Compiles DefaultRegistryHolder; no
// job runs it.
package unnamed;

public final class SchemaRuntime {
    public static final SchemaRuntime instance = new SchemaRuntime();
}
