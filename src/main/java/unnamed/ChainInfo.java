package unnamed;

import java.util.ArrayList;

public final class ChainInfo {
    public final LayoutWidget widget;
    public final int position;
    public final boolean isSpread;
    public boolean isFixed;
    public boolean isAligned;
    public boolean isLocked;
    public boolean isHorizontal;
    public int first;
    public int last;
    public float weight = 0.0F;
    public LayoutWidget start;
    public LayoutWidget end;
    public ArrayList widgets;
    public LayoutWidget top;
    public LayoutWidget bottom;
    public LayoutWidget baseline;
    public LayoutWidget center;

    public ChainInfo(LayoutWidget widget, int position, boolean isSpread) {
        this.widget = widget;
        this.position = position;
        this.isSpread = isSpread;
    }
}
