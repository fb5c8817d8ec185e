package unnamed;

public abstract class ListenerAdapter implements Listener {
    @Override
    public void onStart(final Event event) {}
    @Override
    public void onStop(final Event event) {}
    @Override
    public void onPause(final Event event) {}
    @Override
    public void onResume(final Event event) {}
}
