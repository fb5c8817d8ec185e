// Stand-in for a library internal (Play-services FIDO challenge). Compiles ParcelCreatorByType;
// no job runs it.
package unnamed;

public class ChallengeResponse {
    public ChallengeResponse(ClientIdentity clientIdentity, String payload, int flags) {
    }
}
