// Stand-in for a library internal (protobuf-lite Internal.EnumVerifier). Compiles
// SettingsMessage; no job runs it.
package unnamed;

public final class EnumVerifiers {
    public static final Object MODE_VERIFIER = new Object();
    public static final Object LEVEL_VERIFIER = new Object();
}
