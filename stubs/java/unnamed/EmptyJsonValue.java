// Stand-in for a library internal (Firebase Realtime Database EmptyNode). Compiles RangeMerge;
// no job runs it.
package unnamed;

public final class EmptyJsonValue {
    public static final JsonValue INSTANCE = null;
}
