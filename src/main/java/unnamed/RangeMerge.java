/*
 * Merges a boundary JSON tree with a conflicting tree over a selector range with an exclusive
 * start and an inclusive end. Either end may be absent, and the snapshot defaults to
 * EmptyJsonValue. Method a classifies the selector against both bounds. Depending on the result,
 * it takes the conflicting value whole, keeps the boundary value, or recurses child by child with
 * selector.child(key) and rebuilds the boundary from the children that changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class RangeMerge {
    public final Selector optExclusiveStart;
    public final Selector optInclusiveEnd;
    public final JsonValue snap;

    public RangeMerge(RangeMergeData data) {
        this.optExclusiveStart = data.exclusiveStart != null ?  new Selector(data.exclusiveStart) : null;
        this.optInclusiveEnd = data.inclusiveEnd != null ? new Selector(data.inclusiveEnd) : null;
        this.snap = JsonValues.from(data.snapshot, EmptyJsonValue.INSTANCE);
    }
    public final JsonValue a(Selector selector, JsonValue boundary, JsonValue conflicting) {
            int cmdStart;
            // A missing start means no lower limit, so 1 puts every selector after the start.
            if (this.optExclusiveStart == null) {
                cmdStart = 1;
            } else {
                cmdStart = selector.compareTo(this.optExclusiveStart);
            }

            int cmdEnd;
            // A missing end means no upper limit, so -1 puts every selector before the end.
            if (this.optInclusiveEnd == null) {
                cmdEnd = -1;
            } else {
                cmdEnd = selector.compareTo(this.optInclusiveEnd);
            }

            // These flags are set when the selector contains a bound, meaning the range edge falls
            // inside this subtree.
            boolean inversionStart = this.optExclusiveStart != null && selector.contains(this.optExclusiveStart);
            boolean inversionEnd = this.optInclusiveEnd != null && selector.contains(this.optInclusiveEnd);
            // The selector lies wholly inside the range. For example, with both bounds null,
            // cmdStart is 1, cmdEnd is -1 and inversionEnd is false, so the conflicting value is
            // returned.
            if (cmdStart > 0 && cmdEnd < 0 && !inversionEnd) {
                return conflicting;
            } else if (cmdStart > 0 && inversionEnd && conflicting.isNull()) {
                return conflicting;
            } else if (cmdStart > 0 && cmdEnd == 0) {
                ViewFinder.assertTrue(inversionEnd);
                ViewFinder.assertTrue(!conflicting.isNull());
                return boundary.isNull() ? EmptyJsonValue.INSTANCE : boundary;
            } else if (!inversionStart && !inversionEnd) {
                boolean valid = cmdEnd <= 0 && cmdStart > 0;
                ViewFinder.assertTrue(!valid);
                return boundary;
            } else {
                // Merges the union of the child keys from both trees.
                Set<Key> mergeKeys = new HashSet<>();

                Iterator boundaryChildren = boundary.iterator();
                while (boundaryChildren.hasNext()) {
                    mergeKeys.add(((KeyedValue) boundaryChildren.next()).key);
                }

                Iterator conflictingChildren = conflicting.iterator();
                while (conflictingChildren.hasNext()) {
                    mergeKeys.add(((KeyedValue) conflictingChildren.next()).key);
                }

                // The +1 leaves room for Key.METADATA.
                List<Key> keyList = new ArrayList<>(mergeKeys.size() + 1);
                keyList.addAll(mergeKeys);
                // METADATA is merged only when either tree has content.
                if (!conflicting.copy().isEmpty() || !boundary.copy().isEmpty()) {
                    keyList.add(Key.METADATA);
                }

                JsonValue merged = boundary;

                for(Key key : keyList) {
                    JsonValue originalChild = boundary.removeKey(key);
                    JsonValue childNode = boundary.removeKey(key);
                    JsonValue conflictingChild = conflicting.removeKey(key);
                    JsonValue mergedChild = this.a(selector.child(key), childNode, conflictingChild);
                    // The check is identity, not equals; the entry is rewritten only when
                    // recursion produced a different object.
                    if (mergedChild != originalChild) {
                        merged = merged.withEntry(key, mergedChild);
                    }
                }

                return merged;
            }
    }

    @Override
    public final String toString() {
        return "RangeMerge{optExclusiveStart=" + this.optExclusiveStart + ", optInclusiveEnd=" + this.optInclusiveEnd + ", snap=" + this.snap + "}";
    }
}
