/*
 * Lifecycle events paired with the Lifecycle.State each one leads to. Opposite events share a
 * state: ON_CREATE and ON_STOP both give CREATED, and ON_START and ON_PAUSE both give STARTED.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

    public final Lifecycle.State toTargetState() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return Lifecycle.State.CREATED;
            case ON_START:
            case ON_PAUSE:
                return Lifecycle.State.STARTED;
            case ON_RESUME:
                return Lifecycle.State.RESUMED;
            case ON_DESTROY:
                return Lifecycle.State.DESTROYED;
            // ON_ANY is the only constant with no state of its own, so asking for one throws.
            default:
                throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
