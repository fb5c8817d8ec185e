/*
 * run() dispatches on kind: only kind 13 does any work, every other kind returns at once, and
 * value is stored but never read here.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A Runnable posted to a view; kind picks the job. Kind 13 makes an attendance grid cell's day
 * number as tall as it is wide once it has been laid out, so its oval background is a circle.
 */
public final class PostedAction implements Runnable {
    public final Object target;
    public final int kind;

    public PostedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // library role: a value update posted to a queue (DispatchRunnable case 23)
    public Object value;

    public PostedAction(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                TextView dayText = ((CalendarDayViewHolder) target).dayText;
                // Read when the posted runnable runs, after layout, so getWidth is the measured
                // width rather than 0.
                int size = dayText.getWidth();
                ViewGroup.LayoutParams params = dayText.getLayoutParams();
                // Skips a cell not yet laid out (width 0) and one already square, so
                // setLayoutParams, which triggers a new layout, runs at most once per width.
                if (size > 0 && params.height != size) {
                    params.height = size;
                    dayText.setLayoutParams(params);
                }
                return;
            }
            default:
                return;
        }
    }
}
