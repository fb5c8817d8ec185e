/*
 * Runs one of three deferred jobs chosen by the kind code given at construction, and casts payload
 * to the type that job needs. Kind 0 reports a timer expiry to a measurement callback and records
 * the elapsed time on the session. Kind 1 logs and starts an upload. Any other kind sends the next
 * pending trigger broadcast and then schedules the following one.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public final class DelayedRunnable extends DelayedTaskBase {
    public final int kind;
    public final Object payload;

    /**
     * payload is untyped, so the caller must pass a DelayedCallback for kind 0, an UploadScheduler
     * for 1 and a ServiceTrigger otherwise, or runTask throws ClassCastException.
     */
    public DelayedRunnable(Object tdOwner,TaskHandler tdHandler, int tdCode){super(tdHandler);kind = tdCode; payload = tdOwner;}

    @Override
    public final void runTask() { switch (this.kind) {
        case 0 -> {
            DelayedCallback voCallback = (DelayedCallback) this.payload;
            MeasurementService voService = (MeasurementService) voCallback.service;
            voService.verifyState();
            MeasurementManager voApp = (MeasurementManager) voService.app;
            // getClass on the clock only throws NullPointerException when the clock is null; the
            // time itself comes from SystemClock.
            voApp.clock.getClass();
            voCallback.onTimerElapsed(SystemClock.elapsedRealtime(), false, false);
            MeasurementSession voSession = voApp.session;
            MeasurementManager.ensureInitialized(voSession);
            voApp.clock.getClass();
            voSession.recordElapsedTime(SystemClock.elapsedRealtime());
        }
        case 1 -> {
            UploadScheduler vcScheduler = (UploadScheduler) this.payload;
            vcScheduler.verifyReady();
            UploadLogger vcLogger = ((MeasurementManager) vcScheduler.app).logger;
            MeasurementManager.ensureLoggerReady(vcLogger);
            vcLogger.verboseLog.log("Starting upload from DelayedRunnable");
            vcScheduler.uploader.startUpload();
        }
        default -> {
            ServiceTrigger scTrigger = (ServiceTrigger) this.payload;
            scTrigger.scheduler().verifyThread();
            // pollFirst returns null on an empty queue, and then no broadcast is sent, but
            // scheduleNext still runs.
            String scApp = (String) scTrigger.pendingPackages.pollFirst();
            if (scApp != null) {
                scTrigger.clock().getClass();
                scTrigger.lastTriggerTime = SystemClock.elapsedRealtime();
                scTrigger.logger().verboseLog.logValue(scApp, "Sending trigger URI notification to app");
                Intent scIntent = new Intent();
                scIntent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                scIntent.setPackage(scApp);
                MeasurementManager scMeasure = scTrigger.app;
                Context scContext = scMeasure.context;
                // Before UPSIDE_DOWN_CAKE a plain broadcast is sent; from then on it carries
                // options built from BroadcastOptions.makeBasic and configured by
                // BroadcastSupport.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    scContext.sendBroadcast(scIntent);
                } else {
                    BroadcastSender.send(scContext, scIntent, BroadcastSupport.configure(BroadcastOptions.makeBasic()).toBundle());
                }
            }
            scTrigger.scheduleNext();
        }
    }
}
}
