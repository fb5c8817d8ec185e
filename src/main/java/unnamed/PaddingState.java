/*
 * Immutable holder of four pixel values, kept so each later inset pass can start from the same
 * base padding.
 */
package unnamed;

/**
 * A view's own padding, recorded before system-bar insets are added to it.
 */
public final class PaddingState {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PaddingState(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
