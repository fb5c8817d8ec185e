// Stand-in for a library internal (RecyclerView.LayoutParams and the view holder it points to).
// Compiles LinearLayoutState; no job runs it.
package unnamed;

import android.view.ViewGroup;

public class LayoutParams extends ViewGroup.LayoutParams {
    public Holder holder;

    public LayoutParams(int width, int height) {
        super(width, height);
    }

    public static class Holder {
        public boolean isRemoved() {
            return false;
        }

        /**
         * Always -1, RecyclerView's NO_POSITION, and isRemoved is always false, whereas a real
         * holder reports its own position and removal.
         */
        public int getPosition() {
            return -1;
        }
    }
}
