/*
 * A Predicate whose mode picks the test: mode 0 checks that a Map.Entry's key is non-null, and any
 * other mode casts the object to String and checks it is non-null.
 */
package unnamed;

import java.util.Map;

public final class NonNullPredicate implements Predicate {
    public final int mode;

    public NonNullPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean apply(Object object) {
        switch (mode) {
            case 0:
                return ((Map.Entry) object).getKey() != null;
            default:
                return ((String) object) != null;
        }
    }
}
