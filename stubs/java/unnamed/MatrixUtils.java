// Stand-in for a library internal (Media3 FrameRotationQueue). Compiles
// DeviceOrientationListener; no job runs it.
package unnamed;

public final class MatrixUtils {
    /**
     * The body is empty, so recenterMatrix is left as it was, whereas Media3 computes it from
     * rotationMatrix.
     */
    public static void computeRecenterMatrix(float[] recenterMatrix, float[] rotationMatrix) {
    }
}
