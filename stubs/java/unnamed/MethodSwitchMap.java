// Stand-in for a library internal (the switch map over protobuf-lite's MethodToInvoke). Compiles
// SettingsMessage2; no job runs it.
package unnamed;

public final class MethodSwitchMap {
    public static final int[] CASES = {1, 2, 3, 4, 5, 6, 7};
}
