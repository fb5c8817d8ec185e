// Stand-in for a library internal (Material 1.13 FocusRingDrawable, which the served Material
// lacks). Compiles FocusRingState; no job runs it.
package com.google.android.material.focus;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

import unnamed.FocusRingState;

public class FocusRingDrawable extends ColorDrawable {
    public static final int[] M = new int[0];

    public FocusRingDrawable(FocusRingState state, Resources resources, Resources.Theme theme) {
    }
}
