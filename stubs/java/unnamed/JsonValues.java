// Stand-in for a library internal (Firebase Realtime Database NodeUtilities). Compiles
// RangeMerge; no job runs it.
package unnamed;

public final class JsonValues {
    /**
     * Ignores value and returns priority itself, whereas Firebase's NodeUtilities builds a node
     * from value.
     */
    public static JsonValue from(Object value, JsonValue priority) {
        return priority;
    }
}
