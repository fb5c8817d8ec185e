/*
 * Immutable pair of long bounds; UNSET holds one shared sentinel for both.
 */
package unnamed;

public final class TimeInterval {
    public static final TimeInterval UNSET = new TimeInterval(-9223372036854775807L, -9223372036854775807L);
    public final long endUs;
    public final long startUs;

    /**
     * Arguments come start first, then end, the reverse of the field declaration order.
     */
    public TimeInterval(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
