/*
 * android.database.Observable whose notify methods forward a change or a position to each
 * registered observer; every registered observer must be a RegistryObserver or the cast fails.
 */
package unnamed;

import android.database.Observable;

public final class ObservableRegistry extends Observable {

    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public final void notifyChanged() {
        // Walks from the last observer down, so an observer that removes itself during its
        // callback does not shift the ones still to be visited.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ((RegistryObserver) mObservers.get(i)).onChanged();
        }
    }

    public final void notifyPositionInserted(int i) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((RegistryObserver) mObservers.get(size)).onPositionInserted(i);
        }
    }

    public final void notifyPositionRemoved(int i) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((RegistryObserver) mObservers.get(size)).onPositionRemoved(i);
        }
    }

    public final void notifyPositionMoved(int i) {
        for (int size = mObservers.size() - 1; size >= 0; size--) {
            ((RegistryObserver) mObservers.get(size)).onPositionMoved(i);
        }
    }
}
