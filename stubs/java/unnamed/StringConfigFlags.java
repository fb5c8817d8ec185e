// Stand-in for a library internal (Play-services measurement flags). Compiles MeasurementFlags;
// no job runs it.
package unnamed;

public class StringConfigFlags {
    public static final BooleanFlag FLAG = null;
}
