/*
 * One listener class serves several views; the kind given at construction picks the action every
 * time a click arrives.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The exam routine screen's clicks (and the class routine screen's): kind 0 (toolbar back) closes
 * the screen, 1 (toolbar menu) opens the main menu, 2 (student photo) shows the photo full screen.
 */
public class ExamClickHandler implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ExamClickHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                new AppMediaHelper(activity);
                return;
            default:
                // Every kind other than 0 or 1 falls here, so an unexpected kind behaves like the
                // photo tap; the clicked view is passed on to PhotoClickListener unchanged.
                new PhotoClickListener(0, activity, null).onClick(v);
        }
    }
}
