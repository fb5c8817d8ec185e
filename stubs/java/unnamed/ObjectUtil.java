// Stand-in for a library internal (Media3 Util.areEqual). Compiles FeeOptions; no job runs it.
package unnamed;

import java.util.Objects;

public final class ObjectUtil {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
