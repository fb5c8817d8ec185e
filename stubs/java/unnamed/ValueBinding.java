// Stand-in for a library internal (WorkManager ConstraintController listener). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class ValueBinding {
    public ValueAdapter adapter;
    public Channel channel;

    public interface Channel {
        void send(ValueOutcome outcome);
    }
}
