// Stand-in for a library internal (Firebase Database write tree; Glide multi model loader factory).
// Compiles the library branches of MultiTypeHolder and AppMediaHelper; no job runs it.
package unnamed;

import java.util.List;

public class ra {
    public in1 h(ar1 path, in1 serverNode, List writeIds, boolean includeHidden) {
        return null;
    }

    public ij1 f(Class modelClass, Class dataClass) {
        return null;
    }
}
