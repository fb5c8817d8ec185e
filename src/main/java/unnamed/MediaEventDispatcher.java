/*
 * Fans media load events out to a shared list of listener holders. Each public load method packs
 * its arguments into a LoadEventInfo, converting microsecond times to milliseconds with
 * AudioUtil.usToMs, then wraps it in an event object that also receives this dispatcher.
 * notifyListeners hands that event to AudioUtil.post once per holder, paired with the holder's
 * handler and listener. Because the list is a CopyOnWriteArrayList, holders added or removed while
 * a notification is running do not change the pass in progress.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEventDispatcher {

    public final CopyOnWriteArrayList listeners;
    public final int windowType;
    public final ConfigHolder config;

    public MediaEventDispatcher(CopyOnWriteArrayList listeners, int windowType, ConfigHolder config) {
        this.listeners = listeners;
        this.windowType = windowType;
        this.config = config;
    }

    public void notifyListeners(DispatchEvent event) {
        for (ListenerHolder holder : (CopyOnWriteArrayList<ListenerHolder>) this.listeners) {
            MediaEventListener listener = holder.listener;
            // Every holder gets its own LockedTask built from the same event and that holder's
            // listener.
            AudioUtil.post(holder.handler, new LockedTask(25, event, listener));
        }
    }

    public void loadStarted(int windowIndex, DataSpec dataSpec, int dataType, Object data, long timeUs) {
        // loadStarted has no task id parameter, so it passes 1 in that position, converts only its
        // start time, and gives the end-time slot a fixed constant.
        LoadEventInfo loadEventInfo = new LoadEventInfo(1, windowIndex, dataSpec, dataType, data,
                AudioUtil.usToMs(timeUs), -9223372036854775807L);
        notifyListeners(new CartItemListener(14, this, loadEventInfo));
    }

    public void loadCompleted(LoadSource eventDispatcher, int loadTaskId, int windowIndex, DataSpec dataSpec,
                              int dataType, Object data, long loadStart, long loadEnd) {
        LoadEventInfo loadEventInfo = new LoadEventInfo(loadTaskId, windowIndex, dataSpec, dataType, data,
                AudioUtil.usToMs(loadStart), AudioUtil.usToMs(loadEnd));
        // The trailing 1 here and 0 in loadCanceled are the only difference between completed and
        // canceled events.
        notifyListeners(new EventRunnable(this, eventDispatcher, loadEventInfo, 1));
    }

    public void loadCanceled(LoadSource eventDispatcher, int loadTaskId, int windowIndex, DataSpec dataSpec,
                             int dataType, Object data, long loadStart, long loadEnd) {
        LoadEventInfo loadEventInfo = new LoadEventInfo(loadTaskId, windowIndex, dataSpec, dataType, data,
                AudioUtil.usToMs(loadStart), AudioUtil.usToMs(loadEnd));
        notifyListeners(new EventRunnable(this, eventDispatcher, loadEventInfo, 0));
    }

    public void loadError(LoadSource eventDispatcher, int loadTaskId, int windowIndex, DataSpec dataSpec,
                          int dataType, Object data, long loadStart, long loadEnd, IOException exception, boolean wasCanceled) {
        LoadEventInfo loadEventInfo = new LoadEventInfo(loadTaskId, windowIndex, dataSpec, dataType, data,
                AudioUtil.usToMs(loadStart), AudioUtil.usToMs(loadEnd));
        notifyListeners(new ErrorRunnable(this, eventDispatcher, loadEventInfo, exception, wasCanceled));
    }

    public void downstreamFormatChanged(LoadSource eventDispatcher, int windowIndex, int formatIndex,
                                        DataSpec dataSpec, int oldFormatIndex, Object newFormat,
                                        long loadStart, long loadEnd, int direction) {
        LoadEventInfo loadEventInfo = new LoadEventInfo(windowIndex, formatIndex, dataSpec, oldFormatIndex,
                newFormat, AudioUtil.usToMs(loadStart), AudioUtil.usToMs(loadEnd));
        notifyListeners(new FormatChangedRunnable(this, eventDispatcher, loadEventInfo, direction));
    }
}
