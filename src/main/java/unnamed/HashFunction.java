package unnamed;

import android.util.Log;

/**
 * Kind 5: the answer to reporting a homework file that can no longer be fetched (value is its id);
 * the result is only logged.
 */
public final class HashFunction implements ResponseListener {
    public final String value;
    public final int kind;

    public HashFunction(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** A cache key for the value alone (CacheRegistry). */
    public HashFunction(String value) {
        this(value, 0);
    }

    @Override
    public void onResponse(String body) {
        Log.i("HomeWork", "Reported deleted file " + value + ": " + body);
    }

    @Override
    public void onError(String message) {
        Log.w("HomeWork", "Could not report deleted file " + value + ": " + message);
    }
}
