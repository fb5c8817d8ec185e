/*
 * Shared constant state for FocusRingDrawable: it stores insets, padding, transform values, size,
 * bounds, a shape and a state set, can be copied from another state, and builds drawables from
 * itself. A copied state shares the delegate state but gets its own bounds rectangle, its own
 * state-set array and, for two known shape types, its own shape.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {

  /**
   * Constant state of a wrapped drawable; its changing configurations are merged into this
   * state's.
   */
  public Drawable.ConstantState delegateState;

  public int configFlags = 0;
  public boolean enabled = false;
  /**
   * Integer fields start at Integer.MIN_VALUE and float fields at NaN rather than zero, so zero
   * stays an ordinary value distinct from the starting value.
   */
  public int leftInset = Integer.MIN_VALUE;
  public boolean insetSet = false;
  public int topInset = Integer.MIN_VALUE;
  public int rightInset = Integer.MIN_VALUE;
  public int bottomInset = Integer.MIN_VALUE;
  public int paddingStart = Integer.MIN_VALUE;
  public float elevation = Float.NaN;
  public int paddingEnd = Integer.MIN_VALUE;
  public float alpha = Float.NaN;
  public int alphaSet = Integer.MIN_VALUE;
  public float scale = Float.NaN;
  public int scaleSet = Integer.MIN_VALUE;
  public float rotation = Float.NaN;
  public int rotationSet = Integer.MIN_VALUE;
  public float pivot = Float.NaN;
  public int pivotSet = Integer.MIN_VALUE;

  public ShapeModel shapeAppearance = null;

  public int width = Integer.MIN_VALUE;
  public int height = Integer.MIN_VALUE;

  public Rect bounds = null;
  public int[] stateSet = FocusRingDrawable.M;

  public FocusRingState(FocusRingState orig) {
    // A null source leaves every field at its declared default.
    if (orig != null) {
      delegateState = orig.delegateState;

      configFlags = orig.configFlags;
      enabled = orig.enabled;
      leftInset = orig.leftInset;
      insetSet = orig.insetSet;
      topInset = orig.topInset;
      rightInset = orig.rightInset;
      bottomInset = orig.bottomInset;
      paddingStart = orig.paddingStart;
      elevation = orig.elevation;
      paddingEnd = orig.paddingEnd;
      alpha = orig.alpha;
      alphaSet = orig.alphaSet;
      scale = orig.scale;
      scaleSet = orig.scaleSet;
      rotation = orig.rotation;
      rotationSet = orig.rotationSet;
      pivot = orig.pivot;
      pivotSet = orig.pivotSet;
      width = orig.width;
      height = orig.height;

      // Known shape types are deep-copied; anything else is shared.
      ShapeModel shapeAppearance = orig.shapeAppearance;
      if (shapeAppearance instanceof ShapeAppearance) {
        this.shapeAppearance = ((ShapeAppearance) shapeAppearance).toBuilder().build();
      } else if (shapeAppearance instanceof ShapeAppearanceSpec) {
        this.shapeAppearance = ((ShapeAppearanceSpec) shapeAppearance).toBuilder().build();
      } else {
        this.shapeAppearance = shapeAppearance;
      }

      // A fresh Rect keeps later edits to either state's bounds from reaching the other; null
      // bounds stay null.
      if (orig.bounds != null) {
        this.bounds = new Rect(orig.bounds);
      }
      // The source's stateSet must be non-null; the copy has the same length and contents but is a
      // separate array.
      this.stateSet = Arrays.copyOf(orig.stateSet, orig.stateSet.length);
    }
  }

  @Override
  public int getChangingConfigurations() {
    // Bitwise OR of this state's flags and the delegate's, e.g. configFlags 0x1 with delegate
    // flags 0x4 gives 0x5; with no delegate only configFlags counts.
    return configFlags
        | (delegateState != null ? delegateState.getChangingConfigurations() : 0);
  }

  @Override
  public Drawable newDrawable() {
    // The new drawable is given this state object itself, not a copy of it.
    return new FocusRingDrawable(this, null, null);
  }

  @Override
  public Drawable newDrawable(Resources res) {
    return new FocusRingDrawable(this, res, null);
  }
}
