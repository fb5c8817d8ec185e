// Stand-in for a library internal (RecyclerView.Recycler). Compiles LinearLayoutState; no job runs
// it.
package unnamed;

import android.view.View;

public class RecycleBin {
    public View getViewAt(int position) {
        return null;
    }
}
