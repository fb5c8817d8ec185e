// Stand-in for a library internal (protobuf-lite MessageInfoFactory). Compiles MeasurementFlags;
// no job runs it.
package unnamed;

public interface MessageInfoSource {
    MessageInfo getProvider(Class type);

    boolean isSupported(Class type);

    RawMessageInfo getRegistry(Class type);
}
