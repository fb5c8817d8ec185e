// Stand-in for a library internal (Material RelativeCornerSize). Compiles ShapeAppearance; no job
// runs it.
package unnamed;

import android.graphics.RectF;

public class RelativeSize implements SizeModel {
    public final float size;

    public RelativeSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
