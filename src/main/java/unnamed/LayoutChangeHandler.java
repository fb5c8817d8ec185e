/*
 * Dispatches on kind and casts target to the type that kind expects. A mismatched pair fails with
 * ClassCastException. Kinds 0 and 2 react only when the view's size changes: a carousel posts a
 * deferred action, and a popup window is repositioned. Kind 1 keeps a floating panel's anchor
 * drawable aligned and grows its wrap-content body to fit the child. Kind 3 decides whether a
 * responsive layout should be compact and posts refresh tasks. Any other kind lets a store
 * fragment re-pad its cart.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Layout change listener shared by several owners; {@code kind} selects how the target reacts.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        int flag = 0;
        int apply = 1;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CarouselLayoutManager manager = (CarouselLayoutManager) target;
                // Comparing old and new widths and heights ignores pure moves. Posting defers the
                // work until after the current layout pass.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(new DeferredAction(manager, 14));
                }
                return;
            }
            case 1: {
                FloatingPanel panel = (FloatingPanel) target;
                View content = panel.contentView;
                View anchorView = panel.anchorView;
                // 0 is View.VISIBLE. The drawable is re-bounded to the anchor's drawing rect only
                // while the anchor is shown.
                if (anchorView.getVisibility() == 0) {
                    AnchorDrawable drawable = panel.anchorDrawable;
                    if (drawable != null) {
                        Rect rect = new Rect();
                        anchorView.getDrawingRect(rect);
                        drawable.setBounds(rect);
                        drawable.updateAnchor(anchorView, null);
                    }
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panel.bodyView.getLayoutParams();
                // The needed size is the child's new size plus its FrameLayout margins. For
                // example, 200 wide with 8 + 8 margins needs 216.
                int width = right - left + layoutParams.rightMargin + layoutParams.leftMargin;
                int height = bottom - top + layoutParams.topMargin + layoutParams.bottomMargin;
                // Only a wrap-content panel follows the size of its changed child.
                if (panel.layoutMode == 1 && panel.widthMode == -2) {
                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) content.getLayoutParams();
                    if (panel.widthMode == -2 && content.getMeasuredWidth() != width) {
                        // The width is at least what is needed, but otherwise opens to
                        // min(maxWidth, panel width − 2 × edgeInset). With a need of 216, maxWidth
                        // 600, panel 500 and inset 20, that gives max(216, min(600, 460)) = 460.
                        layoutParams1.width = Math.max(width, Math.min(panel.maxWidth, panel.getMeasuredWidth() - panel.edgeInset * 2));
                        flag = 1;
                    }
                    // The height only ever grows. When it is already tall enough, the params are
                    // re-applied only if the width changed (flag).
                    if (content.getMeasuredHeight() < height) {
                        layoutParams1.height = height;
                    }
                    else {
                        apply = flag;
                    }
                    if (apply != 0) {
                        content.setLayoutParams(layoutParams1);
                    }
                }
                return;
            }
            case 2: {
                PopupHostView popup = (PopupHostView) target;
                int offset = popup.margin;
                PopupWindow window = popup.popupWindow;
                // Nothing happens unless the size changed and the window is currently showing.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && window.isShowing()) {
                    popup.updatePopup();
                    // The offsets are relative to view. With host width 300, popup width 120 and
                    // margin 8, x is 172, and with popup height 50, y is −58. The two −1 values
                    // keep the window's current size.
                    window.update(view, popup.getWidth() - window.getWidth() - offset, -window.getHeight() - offset, -1, -1);
                }
                return;
            }
            case 3: {
                ResponsiveLayoutHelper helper = (ResponsiveLayoutHelper) target;
                View container = helper.container;
                // The container's usable size excludes its padding.
                int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                int containerHeight = container.getHeight() - container.getPaddingBottom() - container.getPaddingTop();
                View startView = helper.startView;
                int startSize = ResponsiveLayoutHelper.widthWithMargins(startView);
                int horizontalPadding;
                if (startView != null) {
                    int paddingLeft = startView.getPaddingLeft();
                    horizontalPadding = startView.getPaddingRight() + paddingLeft;
                }
                else {
                    horizontalPadding = 0;
                }
                // available is the start view's width (from widthWithMargins) minus its horizontal
                // padding. A null start view gives padding 0.
                int available = startSize - horizontalPadding;
                int startHeight;
                if (startView == null) {
                    startHeight = 0;
                }
                else {
                    startHeight = startView.getHeight();
                    ViewGroup.LayoutParams layoutParams = startView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        startHeight += params.topMargin + params.bottomMargin;
                    }
                }
                int verticalPadding;
                if (startView != null) {
                    int paddingTop = startView.getPaddingTop();
                    verticalPadding = startView.getPaddingBottom() + paddingTop;
                }
                else {
                    verticalPadding = 0;
                }
                // usableHeight is the start view's height plus margins, minus its vertical
                // padding.
                int usableHeight = startHeight - verticalPadding;
                int primarySize = ResponsiveLayoutHelper.widthWithMargins(helper.primaryView);
                // The needed width is the larger of the start view's inner width and the primary
                // plus secondary widths.
                int max = Math.max(available, ResponsiveLayoutHelper.widthWithMargins(helper.secondaryView) + primarySize);
                View endView = helper.endView;
                int endHeight;
                if (endView == null) {
                    endHeight = 0;
                }
                else {
                    endHeight = endView.getHeight();
                    ViewGroup.LayoutParams layoutParams = endView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        endHeight += params.topMargin + params.bottomMargin;
                    }
                }
                boolean fits;
                // Non-compact is chosen only when the container is wider than max and taller than
                // usableHeight + 2 × endHeight. For example, 800×600 against max 500, endHeight
                // 100 and usable 300 gives 600 > 500, so non-compact.
                if (containerWidth > max && containerHeight > endHeight * 2 + usableHeight) {
                    fits = false;
                }
                else {
                    fits = true;
                }
                // Task 1 is posted only when the mode flips, so repeated layouts in the same mode
                // do not re-post it.
                if (helper.compact != fits) {
                    helper.compact = fits;
                    view.post(new LayoutRefreshTask(helper, 1));
                }
                // Only a width change counts here, because flag is still 0 in this branch.
                int sizeChanged = right - left != oldRight - oldLeft ? 1 : flag;
                if (!helper.compact && sizeChanged != 0) {
                    view.post(new LayoutRefreshTask(helper, 2));
                }
                return;
            }
            default: {
                StoreFragment fragment = (StoreFragment) target;
                StoreViews views = fragment.binding;
                // binding can be null, and only layout changes of the floating cart card trigger
                // the padding update.
                if (views != null && view == views.cardFloatingCart) {
                    fragment.adjustCartPadding();
                }
            }
        }
    }
}
