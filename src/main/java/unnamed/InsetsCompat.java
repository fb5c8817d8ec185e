package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Immutable left, top, right and bottom insets that convert to and from
 * {@link android.graphics.Insets}.
 */
public final class InsetsCompat {
    /**
     * Empty insets.
     */
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);

    /**
     * Insets from the left.
     */
    public final int left;

    /**
     * Insets from the top.
     */
    public final int top;

    /**
     * Insets from the right.
     */
    public final int right;

    /**
     * Insets from the bottom.
     */
    public final int bottom;

    /**
     * Stores the values as given, with no check on sign or range. Callers that want the shared
     * zero instance should use create() instead.
     */
    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Return a {@link InsetsCompat} representing the maximum insets in each dimension
     * between two InsetsCompat instances. For example, if there are Insets
     * instances for corners A (1,5,4,3) and B(2,3,1,6), the result
     * would be (2,5,4,6).
     *
     * @param a The first InsetsCompat
     * @param b The second InsetsCompat
     *
     * @return a InsetsCompat that represents the maximum out of a and b
     *         per dimension
     */
    public static InsetsCompat max(InsetsCompat a, InsetsCompat b) {
        return create(Math.max(a.left, b.left), Math.max(a.top, b.top),
                Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    /**
     * Return a {@link InsetsCompat} representing the minimum insets in each dimension
     * between two InsetsCompat instances. For example, if there are Insets
     * instances for corners A (1,5,4,3) and B(2,3,1,6), the result
     * would be (1,3,1,3).
     *
     * @param a The first InsetsCompat
     * @param b The second InsetsCompat
     *
     * @return a InsetsCompat that represents the minimum out of a and b
     *         per dimension
     */
    public static InsetsCompat min(InsetsCompat a, InsetsCompat b) {
        return create(Math.min(a.left, b.left), Math.min(a.top, b.top),
                Math.min(a.right, b.right), Math.min(a.bottom, b.bottom));
    }

    /**
     * Create an instance from the specified insets, reusing {@link #EMPTY} when all are zero.
     */
    public static InsetsCompat create(int left, int top, int right, int bottom) {
        // All-zero input always returns the shared EMPTY instance, so zero insets allocate
        // nothing. equals still compares by value, so callers need not rely on identity.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsCompat(left, top, right, bottom);
    }

    /**
     * Convert a platform instance to a support one.
     */
    public static InsetsCompat fromPlatform(Insets insets) {
        // A null platform instance throws NullPointerException on the first field read.
        return create(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Convert a support instance to a platform one.
     */
    public android.graphics.Insets toPlatformInsets() {
        return InsetsFactory.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so this getClass check rejects the same objects an instanceof check
        // would.
        if (o == null || getClass() != o.getClass()) return false;
        InsetsCompat insets = (InsetsCompat) o;
        return bottom == insets.bottom
                && left == insets.left
                && right == insets.right
                && top == insets.top;
    }

    @Override
    public int hashCode() {
        // Example: (1, 2, 3, 4) hashes to ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{"
                + "left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + '}';
    }

    // As WindowInsetsCompat (WindowInsetsBuilder): its implementation and platform insets.
    public InsetsImpl impl;

    public WindowInsets toWindowInsets() {
        return null;
    }

    public static InsetsCompat toInsetsCompat(View view, WindowInsets insets) {
        return EMPTY;
    }
}
