// Stand-in for a library internal (Play-services string concatenation). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

public final class StringUtil {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
