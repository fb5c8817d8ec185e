/*
 * Instances built with the one-argument constructor get kind 0; the static constants use -1. As a
 * ResponseListener it only logs: the response body on success and the message on failure, both
 * alongside value.
 */
package unnamed;

import android.util.Log;

/**
 * Kind 5: the answer to reporting a homework file that can no longer be fetched (value is its id);
 * the result is only logged.
 */
public final class HashFunction implements ResponseListener {
    // library role: Tink's output prefixes and hash types (AeadKeyTemplates, XAesGcmKeyRegistry)
    public static final HashFunction DEFAULT_HMAC = new HashFunction("SHA256", -1);
    public static final HashFunction RAW = new HashFunction("RAW", -1);
    public static final HashFunction GCM = new HashFunction("GCM", -1);
    public static final HashFunction TINK = new HashFunction("TINK", -1);
    public static final HashFunction NO_PREFIX = new HashFunction("NO_PREFIX", -1);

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
