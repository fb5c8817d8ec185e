/*
 * Wraps a waiting thread and an ii0 listener around the r base class, which is built with the
 * given context and true. onResult unparks the stored thread only when it is called from a
 * different thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingCallback extends r {

    public final Thread waiter;
    public final ii0 listener;
    public ParkingCallback(
        CoroutineContext context, Thread thread, ii0 listener) {
        super(context, true);
        this.waiter = thread;
        this.listener = listener;
    }

    // wakes the waiting thread unless the result arrives on that same thread
    @Override
    public final void onResult(Object state) {
        if (Intrinsics.areEqual(Thread.currentThread(), this.waiter)) {
            return;
        } else {
            LockSupport.unpark(this.waiter);
        }
    }
}
