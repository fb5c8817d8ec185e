// Stand-in for a library internal (a RecyclerView subclass). Compiles DispatchRunnable2; no job
// runs it.
package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }
}
