// Stand-in for a library internal (Guava ImmutableSet). Compiles FeeOptions; no job runs it.
package unnamed;

public class ImmutableValueList {
    /**
     * Ignores values and returns an empty new object, whereas Guava's copyOf copies the given
     * elements.
     */
    public static ImmutableValueList copyOf(Object values) {
        return new ImmutableValueList();
    }
}
