// Stand-in for a library internal (a null check). Compiles the library branches of MultiTypeHolder;
// no job runs it.
package unnamed;

public final class f30 {
    public static Object j(Object object) {
        return object;
    }
}
