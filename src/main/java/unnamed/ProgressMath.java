/*
 * One static helper; it multiplies before dividing, so 512 of 2 048 bytes gives 25 rather than 0,
 * and any excess over total is capped at 100.
 */
package unnamed;

/** Download progress. */
public final class ProgressMath {
    /** The percent of total that bytes make, or -1 while the total is unknown. */
    public static int percent(long bytes, long total) {
        return total > 0 ? (int) Math.min(100, bytes * 100 / total) : -1;
    }
}
