// Stand-in for a library internal (Play-services measurement flags). Compiles MeasurementFlags;
// no job runs it.
package unnamed;

public class BooleanConfigFlags {
    public static final BooleanFlag FLAG = null;
}
