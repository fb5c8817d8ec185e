// Stand-in for a library internal (the switch map over protobuf-lite's MethodToInvoke). Compiles
// ConfigMessage; no job runs it.
package unnamed;

public final class ConfigMessageSwitchMap {
    public static final int[] map = {1, 2, 3, 4, 5, 6, 7};
}
