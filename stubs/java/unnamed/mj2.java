// Stand-in for a library internal (Material TabLayout tab view). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

import android.content.Context;
import android.view.View;

public class mj2 extends View {
    public mj2(Context context) {
        super(context);
    }

    public int getContentWidth() {
        return 0;
    }

    public int getContentHeight() {
        return 0;
    }
}
