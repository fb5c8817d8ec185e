package unnamed;

/**
 * Argument checks.
 */
public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static void log(String message, String text) {
        android.util.Log.d(message, text);
    }
}
