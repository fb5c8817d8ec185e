// Stand-in for a library internal (Media3 Util). Compiles the library branches of MultiStateHolder,
// UtilityFunctions, DispatchRunnable, and the Media3 files; no job runs it.
package unnamed;

import android.os.Handler;

public final class AudioUtil {
    public static String TAG;

    public static String fourCcToString(int code) {
        return null;
    }

    public static void validate(int value) {
    }

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static String typeToString(int type) {
        return null;
    }

    public static String intToKey(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }

    /**
     * Divides even the unset-time marker, which Media3 passes through unchanged.
     */
    public static long usToMs(long timeUs) {
        return timeUs / 1000;
    }

    /**
     * Always false here; Media3 answers true for PCM encodings.
     */
    public static boolean isLinearPcm(int encoding) {
        return false;
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long framesToDurationUs(int sampleRate, int frames) {
        return frames * 1_000_000L / sampleRate;
    }

    public static void post(Handler handler, Runnable task) {
        handler.post(task);
    }
}
