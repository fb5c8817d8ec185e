/*
 * A Listener whose four callbacks do nothing, so a subclass overrides only the events it handles.
 */
package unnamed;

public class ListenerAdapter implements Listener {
    public ListenerAdapter() {}

    public ListenerAdapter(Listener listener) {}

    @Override
    public void onStart(final Event event) {}
    @Override
    public void onStop(final Event event) {}
    @Override
    public void onPause(final Event event) {}
    @Override
    public void onResume(final Event event) {}
}
