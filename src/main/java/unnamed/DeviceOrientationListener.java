/*
 * Turns rotation-vector sensor events into a 4x4 rotation matrix relative to the first reading,
 * plus a roll angle. It pushes both to every registered callback. Each event builds the matrix,
 * remaps it for the display's current rotation, and derives roll from a second remap. It then
 * tilts the matrix 90° about X and multiplies it by the inverse captured on the first event. All
 * matrices are preallocated fields reused across events, so callbacks receive the same
 * rotationMatrix array each time, overwritten by the next event.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class DeviceOrientationListener implements SensorEventListener {
    public final Display display;
    public final OrientationCallback[] listeners;
    public final float[] rotationMatrix = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] initialInverse = new float[16];
    public final float[] orientation = new float[3];
    public boolean initialized;

    public DeviceOrientationListener(Display display, OrientationCallback... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        float[] rotationMatrix = this.rotationMatrix;
        // Filling a 16-element array produces a 4x4 matrix usable with android.opengl.Matrix.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
        int rotation = display.getRotation();
        float[] remappedMatrix = this.remappedMatrix;
        int i = 0;
        // Remap the sensor axes to match the current display rotation.
        if (rotation != 0) {
            // The values are SensorManager axis constants (1–3 = X–Z, 129–131 = minus X–Z).
            // Rotation 1 (90°) uses (Y, -X), rotation 2 (180°) uses (-X, -Y), and rotation 3
            // (270°) uses (-Y, X).
            int axisX = 129;
            int axisY;
            if (rotation != 1) {
                axisY = 130;
                if (rotation != 2) {
                    if (rotation != 3) {
                        // Any other rotation value goes to Checks.unreachable, and no callback is
                        // notified for this event.
                        Checks.unreachable();
                        return;
                    }
                    axisX = 130;
                    axisY = 1;
                }
            }
            else {
                axisY = 129;
                axisX = 2;
            }
            // remapCoordinateSystem needs distinct input and output arrays, so the matrix is first
            // copied into the scratch array and then remapped back.
            System.arraycopy(rotationMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
            SensorManager.remapCoordinateSystem(remappedMatrix, axisX, axisY, rotationMatrix);
        }
        // Remapping to (X, -Z) lands in remappedMatrix, and only that copy feeds getOrientation.
        // rotationMatrix keeps the display-adjusted version.
        SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, remappedMatrix);
        float[] orientation = this.orientation;
        SensorManager.getOrientation(remappedMatrix, orientation);
        // Index 2 of getOrientation's output is roll, in radians.
        float roll = orientation[2];
        Matrix.rotateM(rotationMatrix, 0, 90.0F, 1.0F, 0.0F, 0.0F);
        boolean wasInitialized = this.initialized;
        float[] initialInverse = this.initialInverse;
        if (!wasInitialized) {
            // Only the first event captures the recentering matrix, so later output is relative to
            // that starting pose.
            MatrixUtils.computeRecenterMatrix(initialInverse, rotationMatrix);
            this.initialized = true;
        }
        // multiplyMM may not write over its inputs, so the current matrix is copied out before the
        // product current × initialInverse is written back.
        System.arraycopy(rotationMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
        Matrix.multiplyMM(rotationMatrix, 0, remappedMatrix, 0, initialInverse, 0);
        for (; i < listeners.length; i++) {
            listeners[i].onOrientationChange(rotationMatrix, roll);
        }
    }
}
