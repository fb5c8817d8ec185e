// Stand-in for a library internal (Firebase Realtime Database ChildKey). Compiles JsonValue,
// RangeMerge, StreamReducer; no job runs it.
package unnamed;

public class Key {
    public static final Key MARKER = new Key();
    public static final Key METADATA = new Key();

    /**
     * Always 0, so every pair of keys compares equal, whereas Firebase's ChildKey orders keys.
     */
    public int compare(Key other) {
        return 0;
    }
}
