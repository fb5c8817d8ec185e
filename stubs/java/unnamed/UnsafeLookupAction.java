// Stand-in for a library internal (Guava's privileged lookup of sun.misc.Unsafe). Compiles
// UnsafeAtomics; no job runs it.
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class UnsafeLookupAction implements PrivilegedExceptionAction<Object> {
    public UnsafeLookupAction(int kind) {
    }

    @Override
    public Object run() {
        return null;
    }
}
