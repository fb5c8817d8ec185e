// Stand-in for a library internal (Tink data encapsulation helper). Compiles the library branches
// of MultiStateHolder; no job runs it.
package unnamed;

import java.security.GeneralSecurityException;

public interface DemHelper {
    byte[] decrypt(int ivLen, byte[] prefix, byte[] rest) throws GeneralSecurityException;

    int getSize();
}
