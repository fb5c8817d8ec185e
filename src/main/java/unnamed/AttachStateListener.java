/*
 * Attaches behaviour to a view's attach and detach events, with kind chosen by the constructor
 * used. Kind 0, built from a ViewFactory and an a, acts only on attach: it calls k() on the a,
 * then completes every effect for the container holding the current fragment's view. Kind 1
 * inserts a child view at index 0 of the owner group on the first attach or detach, then
 * unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Set only by the constructors: 0 for the fragment-effects path, 1 for the child-insertion
     * path.
     */
    public final int kind;
    public final Object item, owner;

    public AttachStateListener(ViewFactory item, a owner) {
        this.kind = 0;
        this.item = item;
        this.owner = owner;
    }

    public AttachStateListener(ViewGroup owner, ChildView item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }

    private void handleView(View v) {}

    @Override
    public void onViewAttachedToWindow(View v) {

        switch (kind) {

            case 0: {

                a manager = (a) owner;
                // The fragment is read before k() runs, so the later steps use the fragment held
                // before that call.
                BaseFragment curFragment = manager.c;
                manager.k();
                View view = curFragment.getView();
                // getView() must be non-null and its parent a ViewGroup, or this throws; the
                // effects for that container are fetched or created, then all are completed.
                EffectsController.getOrCreate((ViewGroup) view.getParent(), ((ViewFactory) item).manager).completeAll();

                break;
            }

            default: {

                ((ViewGroup) owner).addView((ChildView) item, 0);
                // Unregistering makes the insertion happen once; otherwise a later attach or
                // detach would try to add the same child again.
                v.removeOnAttachStateChangeListener(this);
                break;
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

        switch (kind) {

            case 0: {
                break;
            }

            default: {
                ((ViewGroup) owner).addView((ChildView) item, 0);
                v.removeOnAttachStateChangeListener(this);
                break;
            }
        }
    }
}
