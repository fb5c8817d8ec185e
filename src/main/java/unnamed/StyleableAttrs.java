/*
 * Holds a one-entry attribute array for styled attribute lookup.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] ATTRS = {2130969927};
}
