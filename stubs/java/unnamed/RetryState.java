// Stand-in for a library internal (a count of active retries). Compiles LruCache; no job runs it.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryState {
    public static final AtomicInteger activeCount = new AtomicInteger();
}
