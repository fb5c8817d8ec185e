// Stand-in for a library internal (AndroidX fragment manager). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import java.util.ArrayDeque;

public class os0 {
    public ArrayDeque C;
    public FragmentStore c;

    public static boolean H(int level) {
        return false;
    }

    public static class FragmentStore {
        public vr0 D(String who) {
            return null;
        }
    }
}
