// Stand-in for a library internal (Media3 downstream format event). Compiles
// MediaEventDispatcher; no job runs it.
package unnamed;

public final class FormatChangedRunnable implements DispatchEvent {
    public FormatChangedRunnable(MediaEventDispatcher dispatcher, LoadSource source,
            LoadEventInfo info, int kind) {
    }
}
