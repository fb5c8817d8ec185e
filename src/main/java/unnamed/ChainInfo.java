/*
 * Mutable record for one widget in a constraint chain. The widget, its position and its spread
 * flag are fixed by the constructor. The flags, first/last indices, weight (starting at 0) and
 * neighbouring widgets are public fields that callers fill in afterwards.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class ChainInfo {
    public final ConstraintWidget widget;
    public final int position;
    public final boolean isSpread;
    public boolean isFixed;
    public boolean isAligned;
    public boolean isLocked;
    public boolean isHorizontal;
    public int first;
    public int last;
    public float weight = 0.0F;
    public ConstraintWidget start;
    public ConstraintWidget end;
    public ArrayList widgets;
    public ConstraintWidget top;
    public ConstraintWidget bottom;
    public ConstraintWidget baseline;
    public ConstraintWidget center;

    public ChainInfo(ConstraintWidget widget, int position, boolean isSpread) {
        this.widget = widget;
        this.position = position;
        this.isSpread = isSpread;
    }
}
