// Stand-in for a library internal (a ValueAnimator update listener on a view). Compiles
// TextScaleTransition; no job runs it.
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public ViewAnimatorListener(View view, int kind) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
