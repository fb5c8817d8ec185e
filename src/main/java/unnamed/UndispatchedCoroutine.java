/*
 * Coroutine that resumes its continuation with the continuation's thread context installed, then
 * puts back the previous thread context. When the continuation has no CoroutineDispatcher,
 * construction saves the context and the thread's prior value in a ThreadLocal; afterResume
 * restores that saved value first. removeThreadLocalAndCheck lets a resume decide whether to
 * restore. The volatile flag records that a value was ever saved, while the ThreadLocal holds it
 * for one thread only.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UndispatchedCoroutine extends ScopedCoroutine {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocal = new ThreadLocal<>();

    public UndispatchedCoroutine(Continuation continuation, CoroutineContext context) {
        // The marker element is added only when the context lacks it.
        super(continuation, context.get(UndispatchedMarker.INSTANCE) == null ? context.plus(UndispatchedMarker.INSTANCE) : context);
        if (!(continuation.getContext().get(CoroutineContextKeys.DISPATCHER_KEY) instanceof CoroutineDispatcher)) {
            // Capture the current thread context value so it can be restored after resuming.
            Object oldValue = ThreadContexts.updateThreadContext(context, null);
            ThreadContexts.restoreThreadContext(context, oldValue);
            setThreadLocal(context, oldValue);
        }
    }

    public final boolean removeThreadLocalAndCheck() {
        // Returns false only when a value was once saved but this thread's slot is now empty; the
        // slot is cleared in every case.
        boolean unset = threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !unset;
    }

    public final void setThreadLocal(CoroutineContext context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new ObjectPair(context, oldValue));
    }

    @Override // unnamed.ScopedCoroutine
    public final void afterResume(Object state) {
        // The saved context is restored before resuming, and the slot is cleared so it is not
        // restored twice.
        if (this.threadLocalIsSet) {
            ObjectPair saved = (ObjectPair) this.threadLocal.get();
            if (saved != null) {
                ThreadContexts.restoreThreadContext((CoroutineContext) saved.first, saved.second);
            }
            this.threadLocal.remove();
        }

        Object result = StateUtils.toResult(state);
        Continuation continuation = this.continuation;
        CoroutineContext context = continuation.getContext();
        Object oldValue = ThreadContexts.updateThreadContext(context, null);
        // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched completion is looked
        // up.
        UndispatchedCoroutine undispatched = oldValue != ThreadContexts.NO_THREAD_ELEMENTS ? UndispatchedUtils.updateUndispatchedCompletion(continuation, context, oldValue) : null;
        try {
            this.continuation.resumeWith(result);
        } catch (Throwable th) {
            // On failure the previous context is restored unless an undispatched completion
            // reports its slot already emptied, then the exception propagates.
            if (undispatched == null || undispatched.removeThreadLocalAndCheck()) {
                ThreadContexts.restoreThreadContext(context, oldValue);
            }
            throw th;
        }
        // On success the same rule applies: always restore without an undispatched completion, and
        // with one only when its check returns true.
        if (undispatched != null) {
            if (undispatched.removeThreadLocalAndCheck()) {
                ThreadContexts.restoreThreadContext(context, oldValue);
            }
        } else {
            ThreadContexts.restoreThreadContext(context, oldValue);
        }
    }
}
