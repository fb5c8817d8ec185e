// Stand-in for a library internal (Play-services FIDO options). Compiles ParcelCreatorByType; no
// job runs it.
package unnamed;

public class PanoramaOptions {
    public PanoramaOptions(UserPresenceFlag userPresence, PasswordRequest passwordRequest,
            String desiredStoryId, boolean finishOnTap, int orientationCode,
            AttestationData attestationData, SessionFlag sessionFlag, boolean hudEnabled) {
    }
}
