// Stand-in for a library internal (Kotlin intrinsics). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public final class KtIntrinsics {
    public static int compare(int a, int b) {
        return 0;
    }
}
