/*
 * Holds unrelated static helpers: a background file read that reports on the main thread, byte
 * array joining and xor, and a null check. readFile starts a new thread for each call and posts
 * exactly one callback, onResponse or onError, through a main-looper Handler, so listeners may
 * update views.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Static helpers of several users. readFile reads a text file off the main thread and hands its
 * text to the listener on the main thread (onError when the file is missing or unreadable).
 */
public final class ByteArrayUtil {
    public static void readFile(File file, ResponseListener listener) {
        // Bound to the main looper whatever thread calls, so posted callbacks always run on the UI
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                if (!file.isFile()) {
                    mainHandler.post(() -> listener.onError("No saved copy."));
                    return;
                }
                // Reads the whole file into memory at once and decodes it as UTF-8.
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                mainHandler.post(() -> listener.onResponse(text));
            } catch (Exception e) {
                // valueOf turns a null exception message into the text null instead of passing
                // null on.
                mainHandler.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /**
     * Reads a saved text file like readFile (the chat bot's prompt).
     */
    public static void load(File file, ResponseListener listener) {
        readFile(file, listener);
    }

    /**
     * Byte-wise exclusive or of two arrays of the same length (a library helper's role).
     */
    public static byte[] concat(byte[] first, byte[] second) {
        // copyOf pads first with zeros up to the combined length, and second then fills the tail:
        // {1,2} and {3} give {1,2,3}.
        byte[] joined = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    public static byte[] xor(byte[] a, byte[] b) {
        // The result takes a's length; b must be at least that long or indexing throws, and any
        // extra bytes of b are ignored.
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) out[i] = (byte) (a[i] ^ b[i]);
        return out;
    }

    /**
     * Throws NullPointerException with the message when the value is null (a library helper's role).
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
