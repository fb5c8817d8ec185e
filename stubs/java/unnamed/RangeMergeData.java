// Stand-in for a library internal (Firebase Realtime Database wire range merge). Compiles
// RangeMerge; no job runs it.
package unnamed;

public class RangeMergeData {
    public Object exclusiveStart;
    public Object inclusiveEnd;
    public Object snapshot;
}
