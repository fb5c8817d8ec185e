// Stand-in for a library internal (Play-services auth id-token request). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import java.util.ArrayList;

public class IdTokenRequest {
    public IdTokenRequest(String idToken, ArrayList capabilities) {
    }
}
