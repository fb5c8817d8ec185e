/*
 * Groups an atomic closed flag and an atomic reference count per instance, with one static
 * ConcurrencyLimiter constructed with 2 and shared by all instances.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SharedCounterState {

    public static final ConcurrencyLimiter LIMITER = new ConcurrencyLimiter(2);
    public final AtomicBoolean closed = new AtomicBoolean();
    public final AtomicInteger refCount = new AtomicInteger();
}
