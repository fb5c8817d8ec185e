// Stand-in for a library internal (Media3 OrientationListener.Listener). Compiles
// DeviceOrientationListener; no job runs it.
package unnamed;

public interface OrientationCallback {
    void onOrientationChange(float[] matrix, float roll);
}
