/*
 * Packs many small deferred actions into one Runnable: taskId chooses the action, and target and
 * argument hold its two inputs, which run casts to the types that action expects. Most cases
 * forward an error text, a list or a value to a callback or screen. Others run a wrapped task
 * under a lock or thread settings, cancel a work id together with its dependents, react to an
 * audio route change, or hand a result to a one-shot provider or sink. The first constructor fixes
 * taskId at 18, the audio-manager setup.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Handler;
import android.os.Process;
import android.os.StrictMode;

import androidx.work.impl.WorkDatabase;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AdmitCardsActivity;

import com.razorpay.$O0Oo$oo0o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.Response;

public final class DispatchRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    /**
     * Stores the holder as target and the context as argument, which matches what case 18 casts
     * them to.
     */
    public DispatchRunnable(Context context, AudioRouteHolder holder) {
        this.taskId = 18;
        this.argument = context;                this.target = holder;
    }

    /**
     * Any tag outside 0 to 28 falls to the default case, which expects a PriorityRunnable target
     * and a Runnable argument.
     */
    public DispatchRunnable(int tag, Object arg, Object state) {
        this.taskId = tag;
        this.target = arg;
        this.argument = state;
    }

    @Override
public final void run() { switch (this.taskId) {
        case 0 -> $O0Oo$oo0o.a(($O0Oo$oo0o) this.target, (Context) this.argument);
        case 1 -> {
            AdmitCardsActivity activity = (AdmitCardsActivity) this.target;
            Exception error = (Exception) this.argument;
            DialogUtils.showMessage(activity, activity.getString(R.string.error), error.getMessage());
        }
        case 2 -> {
            AdmitCardsActivity activity = (AdmitCardsActivity) this.target;
            ArrayList admitCards = (ArrayList) this.argument;
            // An empty list shows the empty state and attaches no adapter, so the list view keeps
            // whatever adapter it already had.
            if (admitCards.isEmpty()) {
                activity.showEmptyState();
            } else {
                CardListAdapter adapter = new CardListAdapter(activity, admitCards, 0);
                activity.binding.recyclerView.setAdapter(adapter);
            }
        }
        case 3 -> ((ValueConsumer) this.target).accept(((ValueHolder) this.argument).value);
        case 4 -> {
            RequestCallback requestCallback = (RequestCallback) this.target;
            Response response = (Response) this.argument;
            // Response cases report only the HTTP status code, so a 500 reply becomes "Server
            // Error: 500". Exception cases use getMessage, and a null message concatenates to
            // "Error: null".
            requestCallback.onError("Server Error: " + response.code());
        }
        case 5 -> {
            RequestCallback requestCallback = (RequestCallback) this.target;
            Exception exception = (Exception) this.argument;
            requestCallback.onError("Error: " + exception.getMessage());
        }
        case 6 -> {
            RequestCallback requestCallback = (RequestCallback) this.target;
            IOException exception = (IOException) this.argument;
            // The raw IOException message is passed with no prefix, while case 13 adds an "Error:
            // " prefix.
            requestCallback.onError(exception.getMessage());
        }
        case 7 -> {
            DataCallback dataCallback = (DataCallback) this.target;
            Response response = (Response) this.argument;
            dataCallback.onError("Server Error: " + response.code());
        }
        case 8 -> {
            DataCallback dataCallback = (DataCallback) this.target;
            Exception exception = (Exception) this.argument;
            dataCallback.onError("Error: " + exception.getMessage());
        }
        case 9 -> {
            DataCallback dataCallback = (DataCallback) this.target;
            IOException exception = (IOException) this.argument;
            dataCallback.onError(exception.getMessage());
        }
        case 10 -> {
            FetchCallback fetchCallback = (FetchCallback) this.target;
            IOException exception = (IOException) this.argument;
            fetchCallback.onError(exception.getMessage());
        }
        case 11 -> {
            FetchCallback fetchCallback = (FetchCallback) this.target;
            Response response = (Response) this.argument;
            fetchCallback.onError("Server Error: " + response.code());
        }
        case 12 -> {
            FetchCallback fetchCallback = (FetchCallback) this.target;
            Exception exception = (Exception) this.argument;
            fetchCallback.onError("Error: " + exception.getMessage());
        }
        case 13 -> {
            LoadCallback loadCallback = (LoadCallback) this.target;
            IOException exception = (IOException) this.argument;
            loadCallback.onError("Error: " + exception.getMessage());
        }
        case 14 -> {
            LoadCallback loadCallback = (LoadCallback) this.target;
            Response response = (Response) this.argument;
            loadCallback.onError("Server Error: " + response.code());
        }
        case 15 -> {
            LoadCallback loadCallback = (LoadCallback) this.target;
            Exception exception = (Exception) this.argument;
            loadCallback.onError("Error: " + exception.getMessage());
        }
        case 16 -> {
            LockedRunnableGuard mu = (LockedRunnableGuard) this.target;
            Runnable ydRunnable = (Runnable) this.argument;
            // finally makes scheduleNext run even when the wrapped runnable throws, and the
            // exception still propagates out of run.
            try {
                ydRunnable.run();
            } finally {
                mu.scheduleNext();
            }
        }
        case 17 -> {
            ExecutionGate yuTask = (ExecutionGate) this.target;
            LockedTask yuTaskRun = (LockedTask) this.argument;
            // onEnter is called before the lock is taken; prepare and the task then both run while
            // lockHolder.lock is held.
            yuTask.monitor.onEnter();
            LockHolder yuTaskHolder = yuTask.lockHolder;
            synchronized (yuTaskHolder.lock) {
                yuTaskHolder.prepare();
                yuTaskRun.run();
            }
        }
        case 18 -> {
            Context pdContext = (Context) this.argument;
            AudioRouteHolder pdTask = (AudioRouteHolder) this.target;
            // The audio service is stored in the shared static field first, so it is already set
            // when onAudioManagerReady runs.
            CommonUtils.audioManager = (AudioManager) pdContext.getSystemService("audio");
            pdTask.onAudioManagerReady();
        }
        case 19 -> {
            ContentHandler jdPlayer = (ContentHandler) this.target;
            EventData eventData = (EventData) this.argument;
            SessionHolder sessionHolder = jdPlayer.session;
            String clTag = AudioUtil.TAG;
            sessionHolder.owner.eventHandler.handle(eventData);
        }
        case 20 -> {
            ContentHandler jdPlayer = (ContentHandler) this.target;
            MonitorLock qrMonitor = (MonitorLock) this.argument;
            // The empty synchronized block only waits until any thread holding qrMonitor releases
            // it, and gives this thread the memory effects of that release, before the event is
            // sent.
            synchronized (qrMonitor) {}
            SessionHolder sessionHolder = jdPlayer.session;
            String clTag = AudioUtil.TAG;
            EventScheduler qrEvents = sessionHolder.owner.scheduler;
            qrEvents.sendEvent(qrEvents.createEventTime((ConfigHolder) qrEvents.periodTracker.currentPeriod), 1013, new ScheduledAction(26));
        }
        case 21 -> {
            ActivityLoginBinding pdTask = (ActivityLoginBinding) this.target;
            AudioDeviceInfo ddStore = ((AudioRouting) this.argument).getRoutedDevice();
            // getRoutedDevice can return null, and then nothing is posted; otherwise the device is
            // handed to case 22 on the binding's handler.
            if (ddStore != null) {
                ((Handler) pdTask.handler).post(new DispatchRunnable(22, pdTask, ddStore));
            }
        }
        case 22 -> {
            ActivityLoginBinding pdTask = (ActivityLoginBinding) this.target;
            AudioDeviceInfo ddStore = (AudioDeviceInfo) this.argument;
            RouteState pdVault = (RouteState) pdTask.routeState;
            if (pdVault != null) {
                RouteMonitor pdPool = ((RouteRegistry) ((MultiTypeHolder) pdTask.holder).value).monitor;
                // Only a device different from the one last stored triggers a refresh, so repeated
                // callbacks for the same device do nothing.
                if (pdPool != null && !ddStore.equals((AudioDeviceInfo) pdPool.routedDevice)) {
                    pdPool.routedDevice = ddStore;
                    Context ddCtx = (Context) pdPool.context;
                    RouteSettings ddSettings = (RouteSettings) pdPool.settings;
                    List ddList = pdPool.collectRoutes();
                    RouteLogger ddLog = HdmiAudioHelper.routeLogger;
                    // Registering a null receiver returns the last sticky HDMI plug intent without
                    // subscribing; that intent is combined with the settings, device and routes
                    // into the value passed to update.
                    pdPool.update(HdmiAudioHelper.resolve(ddCtx, ddCtx.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), ddSettings, ddStore, ddList));
                }
            }
        }
        case 23 -> {
            ValueAccumulator feAccum = (ValueAccumulator) this.target;
            ValueUpdater feUpdater = (ValueUpdater) this.argument;
            Object feValue = feAccum.value;
            feValue = feUpdater.apply(feValue);
            feAccum.value = feValue;
            PostedAction infer = new PostedAction(feAccum, feValue, 1);
            ExecutorQueue feQueue = (ExecutorQueue) feAccum.queue;
            // Posting is skipped once the queue handler's looper thread has died, but the new
            // value is already stored on the accumulator.
            if (feQueue.handler.getLooper().getThread().isAlive()) {
                feQueue.post(infer);
            }
        }
        case 24 -> {
            WorkCancelTask yuTask = (WorkCancelTask) this.target;
            UUID yuTaskHolder = (UUID) this.argument;
            String yuStore = yuTaskHolder.toString();
            WorkDatabase yuTaskRun = yuTask.workDatabase;
            String[] ylArr = new String[]{yuStore};
            WorkSpecDao ylDao = yuTaskRun.v();
            DependencyDao ylIds = yuTaskRun.q();
            ArrayList ylList = ListFactory2.mutableListOf(ylArr);
            // Walk the id and all of its dependents, cancelling each unfinished one
            while (!ylList.isEmpty()) {
                // removeLast pops the most recently added id, so dependents are walked depth
                // first; ids are not de-duplicated, so one reached by two paths is looked up
                // twice.
                String ylNext = (String) ListUtils.removeLast(ylList);
                WorkState ylState = ylDao.getState(ylNext);
                // Work already SUCCEEDED or FAILED keeps its state; any other state goes through
                // the blocking database update for that id.
                if (ylState != WorkState.SUCCEEDED && ylState != WorkState.FAILED) {
                    ((Number) CommonUtils.runDatabaseBlocking(ylDao.__db, false, true, new WorkSpecQuery(ylNext, 10))).intValue();
                }
                // Dependents are collected for every id, finished or not, so the walk also reaches
                // work that sits behind a finished step.
                List ylMap = ylIds.getDependentWorkIds(ylNext);
                ylList.addAll(ylMap);
            }
            WorkProcessor ylRunner = yuTask.processor;
            ylRunner.getClass();
            WorkRunnerHandle f;
            // Marking the id cancelled and removing its worker happen as one step under the
            // processor lock; the interrupt runs only after the lock is released.
            synchronized (ylRunner.lock) {
                LogProvider ylHandler = LogProvider.get();
                String ylText = WorkProcessor.TAG;
                String ylText2 = yuStore;
                String ylValue = "Processor cancelling " + ylText2;
                ylHandler.debug(ylText, ylValue);
                ylRunner.cancelledIds.add(ylText2);
                f = ylRunner.removeWorker(ylText2);
            }
            WorkProcessor.interrupt(yuStore, f, 1);
            List ylExecutors = yuTask.listeners;
            Iterator ydIterator = ylExecutors.iterator();
            // Each listener is told about the cancel only after the processor has interrupted the
            // worker.
            while (ydIterator.hasNext()) {
                ((ExecutionListener)ydIterator.next()).cancel(yuStore);
            }
        }
        case 25 -> {
            HostActivity ifHost = (HostActivity) this.target;
            LiveRequest ifDelivered = (LiveRequest) this.argument;
            CleanupBroker ifBroker = ifHost.broker;
            // Delivery is not done here; the request is wrapped in a DeliveryTask and handed to
            // the host's broker.
            DeliveryTask ifTask = new DeliveryTask(ifDelivered, ifHost);
            ifBroker.submit(ifTask);
        }
        case 27 -> IncomingMessage();
        case 28 -> {
            Iterable<ValueBinding> bindings = (List<ValueBinding>) this.target;
            ListenableState listenableState = (ListenableState) this.argument;
            Iterator<ValueBinding> it = bindings.iterator();
            while (it.hasNext()) {
                ValueBinding binding = it.next();
                Object value = listenableState.value;
                ValueAdapter adapter = binding.adapter;
                // Each binding reads the state's value afresh; when its adapter rejects it,
                // ValueEmpty.INSTANCE is sent instead of a ValueSuccess holding the adapter's
                // current value.
                ValueOutcome result = adapter.accepts(value) ? new ValueSuccess(adapter.current()) : ValueEmpty.INSTANCE;
                binding.channel.send(result);
            }
        }
        case 26 -> {
            SingleResultProvider provider = (SingleResultProvider) this.target;
            ResultValue resultValue = (ResultValue) this.argument;
            // Only the first call stores a result. Any later call goes to PaymentValidator.fail,
            // also one that passed this check while another call was storing.
            boolean isUnset = provider.result == SingleResultProvider.EMPTY;
            if (isUnset) {
                ResultCallback2 callback;
                synchronized (provider) {
                    if (provider.result != SingleResultProvider.EMPTY) PaymentValidator.fail("provide() can be called only once.");
                    callback = provider.callback;
                    // The callback is cleared under the lock but invoked after the lock is
                    // released, so onResult runs without holding the provider's monitor.
                    provider.callback = null;
                    provider.result = resultValue;
                }
                callback.onResult(resultValue);
            } else {
                PaymentValidator.fail("provide() can be called only once.");
            }
        }
        default -> {
            PriorityRunnable adead = (PriorityRunnable) this.target;
            Runnable adeadRunnable = (Runnable) this.argument;
            // The priority and, when set, the StrictMode policy are applied to the running thread
            // before the task runs, and neither is restored afterwards.
            Process.setThreadPriority(adead.threadPriority);
            StrictMode.ThreadPolicy policy = adead.threadPolicy;
            if (policy != null) {
                StrictMode.setThreadPolicy(policy);
            }
            adeadRunnable.run();
        }
    }
}
    /**
     * Until values exists, incoming ResultValues are queued unread in pending; after that, the
     * result of each one's get is added to values. Both paths run under the sink's lock.
     */
    private void IncomingMessage() {                ResultSink gkReminder = (ResultSink) this.target;
        ResultValue gkTimer = (ResultValue) this.argument;
        synchronized (gkReminder) {
            if (gkReminder.values == null) {
                gkReminder.pending.add(gkTimer);
            } else {
                Object gkHeartbeat = gkTimer.get();
                gkReminder.values.add(gkHeartbeat);
            }
        }
    }

}
