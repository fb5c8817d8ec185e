// Stand-in for a library internal (AndroidX core WindowInsetsCompat.Impl). Compiles
// DisplayCutoutInsets; no job runs it.
package unnamed;

public class BaseInsets {
    public static boolean visibilityEquals(int first, int second) {
        return first == second;
    }
}
