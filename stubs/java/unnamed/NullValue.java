// Stand-in for a library internal (Firebase Realtime Database empty node). Compiles JsonValue;
// no job runs it.
package unnamed;

public class NullValue {
}
