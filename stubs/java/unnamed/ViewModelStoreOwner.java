// Stand-in for a library internal (AndroidX lifecycle ViewModelStoreOwner). Compiles
// SavedStateHandlesHolder; no job runs it.
package unnamed;

public interface ViewModelStoreOwner {
}
