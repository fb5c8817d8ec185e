// Stand-in for a library internal (Media3 AnalyticsCollector). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class EventScheduler {
    public PeriodTracker periodTracker;

    public Object createEventTime(ConfigHolder period) {
        return null;
    }

    public void sendEvent(Object eventTime, int eventFlag, ScheduledAction action) {
    }

    public static class PeriodTracker {
        public Object currentPeriod;
    }
}
