/*
 * Holds one value that subclasses compute and notifies a set of listeners whenever setValue stores
 * a different value. Reads and writes of value happen under lock, and each notification is handed
 * to the executor taken from the AuthPersistence. The given context is reduced to its application
 * context before it is kept.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ListenableState {
    public final AuthPersistence executorSource;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object value;

    public ListenableState(Context context, AuthPersistence authPersistence) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.executorSource = authPersistence;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = linkedHashSet;
    }

    public abstract Object computeValue();

    public final void setValue(Object newValue) {
        synchronized (this.lock) {
            Object current = this.value;
            // value starts null, so the first call always stores and notifies, even with null; a
            // repeat with an equal value, as in setValue("a") twice, changes nothing.
            if (current == null || !current.equals(newValue)) {
                this.value = newValue;
                // A list of the current listeners is built while the lock is held and passed,
                // together with this, to a DispatchRunnable on the executor.
                List snapshot = CollectionUtils.toList(this.listeners);
                ((SerialTaskExecutor) this.executorSource.executor).execute(new DispatchRunnable(28, snapshot, this));
            }
        }
    }

    public abstract void startObserving();

    public abstract void stopObserving();
}
