// Stand-in for a library internal (a lifecycle event; a transition base in TextScaleTransition).
// Compiles the library branches of ListenerAdapter, and TextScaleTransition; no job runs it.
package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;

public abstract class Event {
    public void captureStartValues(TransitionSnapshot values) {
    }

    public void captureEndValues(TransitionSnapshot values) {
    }

    public Animator createAnimator(ViewGroup sceneRoot, TransitionSnapshot startValues,
            TransitionSnapshot endValues) {
        return null;
    }
}
