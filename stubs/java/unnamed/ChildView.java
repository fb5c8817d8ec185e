// Stand-in for a library internal (a view that AndroidX adds to a container). Compiles
// AttachStateListener; no job runs it.
package unnamed;

import android.content.Context;
import android.view.View;

public class ChildView extends View {
    public ChildView(Context context) {
        super(context);
    }
}
