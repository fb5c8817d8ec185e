// Stand-in for Google Analytics' measurement service (Google's servers can't be had here).
// Compiles MeasurementRunnable; no job runs it.
package com.google.android.gms.measurement.internal;

import unnamed.MeasurementHost;

public class AppMeasurementDynamiteService {
    public MeasurementHost a;
}
