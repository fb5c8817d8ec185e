// Stand-in for a library internal (Material AbsoluteCornerSize). Compiles ShapeAppearance; no job
// runs it.
package unnamed;

import android.graphics.RectF;

public class AbsoluteSize implements SizeModel {
    public final float size;

    public AbsoluteSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
