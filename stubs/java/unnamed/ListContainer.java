// Stand-in for a library internal (a holder of a RecyclerView). Compiles DispatchRunnable2; no job
// runs it.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ListContainer {
    public RecyclerView recyclerView;
}
