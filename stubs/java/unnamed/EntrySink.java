// Stand-in for a library internal (Firebase Realtime Database ChildrenNode visitor target).
// Compiles StreamReducer; no job runs it.
package unnamed;

public interface EntrySink {
    void put(Key key, JsonValue value);
}
