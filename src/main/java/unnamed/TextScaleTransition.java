/*
 * Transition that animates a TextView's horizontal scale between the values captured before and
 * after a scene change. Both capture methods store scaleX under one key, for TextViews only.
 * createAnimator reads the two values back, defaulting to 1, and returns a float animator whose
 * updates go to a ViewAnimatorListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public final class TextScaleTransition extends Transition {
	public static final String PROPNAME_SCALE = "android:textscale:scale";

	@Override
	public final void captureStartValues(TransitionValues values) {
		View target = values.view;
		if (target instanceof TextView) {
			values.values.put(PROPNAME_SCALE, target.getScaleX());
		}
	}

	@Override
	public final void captureEndValues(TransitionValues values) {
		View target = values.view;
		if (target instanceof TextView) {
			values.values.put(PROPNAME_SCALE, target.getScaleX());
		}
	}

	@Override
	public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
										 TransitionValues endValues) {
		// Returns no animator when either side is missing, isn't a TextView, or has a matching
		// scale. For example, 1.0 to 1.5 animates, while 1.2 to 1.2 does not.
		if (startValues == null || endValues == null) {
			return null;
		}
		if (!(startValues.view instanceof TextView) || !(endValues.view instanceof TextView)) {
			return null;
		}
		TextView view = (TextView) endValues.view;
		Map startVals = startValues.values;
		Map endVals = endValues.values;
		float startSize = 1;
		if (startVals.get(PROPNAME_SCALE) != null) {
			startSize = (float) startVals.get(PROPNAME_SCALE);
		}
		float endSize = 1;
		if (endVals.get(PROPNAME_SCALE) != null) {
			endSize = (float) endVals.get(PROPNAME_SCALE);
		}
		if (startSize == endSize) {
			return null;
		}
		ValueAnimator anim = ValueAnimator.ofFloat(startSize, endSize);
		anim.addUpdateListener(new ViewAnimatorListener(view, 5));
		return anim;
	}
}
