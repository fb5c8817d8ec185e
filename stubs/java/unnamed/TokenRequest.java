// Stand-in for Firebase Auth's sign-up request; kind 1 makes a new anonymous user.
package unnamed;

import java.util.UUID;

public final class TokenRequest extends AuthRequest {
    public final String apiKey;
    public final int kind;

    public TokenRequest(String apiKey, int kind) {
        this.apiKey = apiKey;
        this.kind = kind;
    }

    @Override
    public AuthenticatorSelection run() {
        // Made locally; Firebase signs up through its server.
        return new AuthenticatorSelection(UUID.randomUUID().toString().replace("-", ""), kind == 1);
    }
}
