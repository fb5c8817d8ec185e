// Stand-in for a library internal (Material CornerSize). Compiles ShapeAppearance; no job runs it.
package unnamed;

import android.graphics.RectF;

public interface SizeModel {
    float getCornerSize(RectF bounds);
}
