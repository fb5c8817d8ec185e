/*
 * Runs AppUpdateService.downloadAndInstall off the main thread and records a failure in
 * updateState. It then posts the final notification and stops the service. Both catches fall
 * through, so this cleanup runs after any Exception.
 */
package unnamed;

import android.app.Service;
import android.util.Log;

import ixvavex.parentapp.school.services.AppUpdateService;

/**
 * Kind 0: the update service's work on its own thread. A failure becomes the error stage (with the
 * reason when the APK was refused); in every case the notification shows the last stage and stays
 * when the service stops.
 */
public final class UpdateTask implements Runnable {
    public final AppUpdateService service;
    public final int kind;

    public UpdateTask(AppUpdateService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            service.downloadAndInstall();
        } catch (InvalidApkException refused) {
            Log.w("AppUpdate", refused.getMessage());
            // messageId is a string resource; its text becomes the message of stage 5.
            service.updateState.setState(5, service.getString(refused.messageId));
        } catch (Exception failed) {
            Log.w("AppUpdate", "Update failed", failed);
            // After a requested cancel, a failure leaves the stage as it was instead of
            // overwriting it with stage 5.
            if (!service.cancelRequested) service.updateState.setState(5, "");
        }
        AppUpdateService.showNotification(service);
        // DETACH keeps the notification posted by showNotification after the service leaves the
        // foreground; stopSelf with startId stops only if no newer start has arrived since.
        service.stopForeground(Service.STOP_FOREGROUND_DETACH);
        service.stopSelf(service.startId);
    }
}
