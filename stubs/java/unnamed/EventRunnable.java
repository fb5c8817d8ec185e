// Stand-in for a library internal (Media3 load completed/canceled event). Compiles
// MediaEventDispatcher; no job runs it.
package unnamed;

public final class EventRunnable implements DispatchEvent {
    public EventRunnable(MediaEventDispatcher dispatcher, LoadSource source, LoadEventInfo info, int kind) {
    }
}
