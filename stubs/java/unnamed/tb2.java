// Stand-in for a library internal (AndroidX soft keyboard controller, API 30). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

import android.view.View;

public class tb2 {
    public View c;

    public tb2(View view, int kind) {
    }
}
