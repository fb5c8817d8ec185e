// Stand-in for a library internal (a Media3 player session). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class SessionHolder {
    public Owner owner;

    public static class Owner {
        public EventHandler eventHandler;
        public EventScheduler scheduler;
    }

    public interface EventHandler {
        void handle(EventData event);
    }
}
