/*
 * Runs one of two measurement-service tasks, chosen by kind. Kind 0 checks the connector obtained
 * from service.a, builds a request and posts a dispatch task that carries the callback. Any other
 * kind sends the host's enabled flag to the callback as a boolean.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementRunnable implements Runnable {

    public final int kind;
    public final ResultCallback callback;
    public final AppMeasurementDynamiteService service;

    public MeasurementRunnable(AppMeasurementDynamiteService service, ResultCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public void run() {

        switch (kind) {

            case 0: {

                ServiceConnector connector = service.a.serviceConnector();
                ResultCallback result = callback;
                // Both checks come before the request is built and posted, so neither step runs
                // until the connector has been checked.
                connector.checkThread();
                connector.checkReady();
                AppRequest request = connector.createRequest(false);
                // The callback goes to the posted task and is not called here, so the result
                // arrives only when the connector runs that task.
                connector.post(new DispatchTask(connector, request, result, 12));
                break;
            }

            default: {

                AppMeasurementDynamiteService appMeasurementDynamiteService = service;
                CallbackUtils utils = appMeasurementDynamiteService.a.callbackUtils;
                MeasurementHost.requireInitialized(utils);
                MeasurementHost host = appMeasurementDynamiteService.a;
                Boolean bool = host.enabledFlag;
                // A null flag counts as false, so the callback always gets a definite value: null
                // gives false, and TRUE gives true.
                utils.sendBoolean(callback, bool != null && bool);
                break;
            }
        }
    }
}
