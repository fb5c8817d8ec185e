// Stand-in for a library internal (AndroidX TransitionValues). Compiles TextScaleTransition; no job
// runs it.
package unnamed;

import android.view.View;
import java.util.HashMap;

public class TransitionSnapshot {
    public View view;
    public final HashMap values = new HashMap();
}
