// Stand-in for a library internal (AndroidX lifecycle SavedStateHandle). Compiles
// SavedStateHandlesHolder; no job runs it.
package unnamed;

public class HandleEntry {
    public BundleProvider provider;
}
