// Stand-in for a library internal (RecyclerView.AdapterDataObserver). Compiles ObservableRegistry;
// no job runs it.
package unnamed;

public abstract class RegistryObserver {
    public void onChanged() {
    }

    public void onPositionInserted(int position) {
    }

    public void onPositionRemoved(int position) {
    }

    public void onPositionMoved(int position) {
    }
}
