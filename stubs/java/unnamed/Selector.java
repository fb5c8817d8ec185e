// Stand-in for a library internal (Firebase Realtime Database Path). Compiles JsonValue,
// RangeMerge; no job runs it.
package unnamed;

public class Selector implements Comparable<Selector> {
    public Selector(Object path) {
    }

    @Override
    public int compareTo(Selector other) {
        return 0;
    }

    public boolean contains(Selector other) {
        return false;
    }

    /**
     * Returns this unchanged, unlike Firebase's Path, whose child gives a new path with the key
     * appended.
     */
    public Selector child(Key key) {
        return this;
    }
}
