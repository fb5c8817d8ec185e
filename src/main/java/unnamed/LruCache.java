/*
 * Two unrelated uses share one set of fields. Built with a size, it is an LRU map whose entries
 * carry a size; put adds to currentSize, and trimToSize evicts least-recently-used entries until
 * the total fits maxSize, calling entryRemoved for each. Built with no arguments, the same fields
 * become state for rethrowAfterTimeout: map holds the pending exception, maxSize a deadline and
 * currentSize a timestamp, with a shared constant marking each as unset.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    /**
     * Declared Serializable so it can hold either the LinkedHashMap or a pending Exception.
     */
    public Serializable map;
    public long maxSize;
    public long currentSize;

    public LruCache(long maxSize) {
        // Access order (true) makes every get move its entry to the tail, so iteration starts at
        // the least recently used entry.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public synchronized Object get(
            Object key) {
        // A missing key and a key stored with a null value both return null.
        SizedEntry entry = (SizedEntry) ((LinkedHashMap) this.map).get(key);
        return entry != null ? entry.value : null;
    }

    /**
     * With the default size of 1, maxSize is a count of entries; subclasses can override this for
     * weighted sizes.
     */
    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public synchronized Object put(
            Object key,
            Object value) {
        Object previous;
        int sizeOf = sizeOf(value);
        long size = (long) sizeOf;
        // A value whose size alone reaches maxSize is never stored; it is reported through
        // entryRemoved and null is returned. Any existing entry under the key is left alone. For
        // example, with maxSize 10 a value of size 10 is rejected.
        if (size >= this.maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.currentSize += size;
        }
        SizedEntry entry = (SizedEntry) ((LinkedHashMap) this.map).put(key, value == null ? null : new SizedEntry(value, sizeOf));
        // On replacement the old size is subtracted. entryRemoved fires only if the old value
        // differs by equals, so re-putting an equal value is silent.
        if (entry != null) {
            this.currentSize -= entry.size;
            if (!entry.value.equals(value)) {
                entryRemoved(key, entry.value);
            }
        }
        // Trimming follows the insert: with maxSize 3 and size-1 values, a fourth put raises
        // currentSize to 4 and evicts the least recently used entry.
        trimToSize(this.maxSize);
        if (entry != null) {
            previous = entry.value;
        } else {
            previous = null;
        }
        return previous;
    }

    public synchronized void trimToSize(long limit) {
        // Each pass removes the head entry, the eldest in access order, until the total is at most
        // limit; limit 0 empties the map.
        while (this.currentSize > limit) {
            Iterator it = ((LinkedHashMap) this.map).entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            SizedEntry eldest = (SizedEntry) entry.getValue();
            this.currentSize -= eldest.size;
            Object key = entry.getKey();
            it.remove();
            entryRemoved(key, eldest.value);
        }
    }

    /**
     * Here map stays null and both longs hold the unset marker that rethrowAfterTimeout compares
     * against.
     */
    public LruCache() {
        this.maxSize = -9223372036854775807L;
        this.currentSize = -9223372036854775807L;
    }

    // Collects exceptions and throws the first one, with the later ones suppressed, once its deadline has passed.
    public void rethrowAfterTimeout(Exception exception) {
        try {
            // elapsedRealtime is monotonic, so the deadline is unaffected by wall-clock changes.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Only the first exception is kept. Exceptions passed on later calls before the
            // deadline are not stored.
            if (((Exception) this.map) == null) {
                this.map = exception;
            }
            long deadline = this.maxSize;
            // The deadline is set once, 200 ms after the first call made while
            // RetryState.activeCount is zero or less. While the count stays positive and no
            // deadline is set, calls only record a time and return.
            if (deadline == -9223372036854775807L && RetryState.activeCount.get() <= 0) {
                this.maxSize = elapsedRealtime + 200;
            }
            long currentDeadline = this.maxSize;
            // Before the deadline, currentSize is set to now + 50 and the call returns quietly.
            // For example, a first call at 1000 sets the deadline to 1200, a call at 1100 returns,
            // and a call at 1250 throws.
            if (currentDeadline == -9223372036854775807L || elapsedRealtime < currentDeadline) {
                this.currentSize = elapsedRealtime + 50;
                return;
            }
            // Only the exception passed on the call that throws is attached as suppressed.
            if (((Exception) this.map) != exception) {
                ((Exception) this.map).addSuppressed(exception);
            }
            Exception pending = (Exception) this.map;
            // All three fields return to the unset state before throwing, so the next call starts
            // a fresh round.
            this.map = null;
            this.maxSize = -9223372036854775807L;
            this.currentSize = -9223372036854775807L;
            throw pending;
        } catch (Throwable th) {
            // The helper lets a checked pending Exception escape this method, which declares no
            // throws clause.
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
