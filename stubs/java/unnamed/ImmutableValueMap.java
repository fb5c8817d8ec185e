// Stand-in for a library internal (Guava ImmutableMap). Compiles FeeOptions; no job runs it.
package unnamed;

public class ImmutableValueMap {
    /**
     * Ignores values and returns an empty new object, whereas Guava's copyOf copies the given
     * entries.
     */
    public static ImmutableValueMap copyOf(Object values) {
        return new ImmutableValueMap();
    }
}
