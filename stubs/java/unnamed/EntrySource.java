// Stand-in for a library internal (Firebase Realtime Database ChildrenNode). Compiles
// StreamReducer; no job runs it.
package unnamed;

public interface EntrySource {
    JsonValue markerValue();
}
