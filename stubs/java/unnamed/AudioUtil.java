// Stand-in for a library internal (Media3 Util). Compiles the library branches of MultiStateHolder,
// UtilityFunctions, DispatchRunnable; no job runs it.
package unnamed;

public final class AudioUtil {
    public static String TAG;

    public static String fourCcToString(int code) {
        return null;
    }

    public static void validate(int value) {
    }
}
