/*
 * Reports a width, a height and a padding as ints.
 */
package unnamed;

public interface Dimensions {
    public int getWidth();

    public int getHeight();

    public int getPadding();
}
