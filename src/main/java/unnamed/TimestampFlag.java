/*
 * Immutable holder that pairs a count with a timestamp and a flag; the constructor takes the count
 * first.
 */
package unnamed;

public final class TimestampFlag {

    public final long timestamp;
    public final boolean flag;
    public final int count;

    public TimestampFlag(int count, long timestamp, boolean flag) {
        this.timestamp = timestamp;
        this.flag = flag;
        this.count = count;
    }
}
