// Stand-in for a library internal (Firebase encoders Protobuf annotation). Compiles
// LogEventEncoder; no job runs it.
package unnamed;

public @interface ProtoTag {
}
