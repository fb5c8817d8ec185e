/*
 * Returns the builder's whole content after both appends, earlier content included.
 */
package unnamed;

/**
 * String building.
 */
public final class Texts {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
