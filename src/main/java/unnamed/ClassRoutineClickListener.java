package unnamed;

import android.view.View;

import ixvavex.parentapp.school.activity.ClassRoutineActivity;

/**
 * The class routine screen's clicks: kind 0 (toolbar back) closes the screen, 1 (toolbar menu)
 * opens the main menu, 2 (student photo) shows the photo full screen.
 */
public final class ClassRoutineClickListener implements View.OnClickListener {
    public final ClassRoutineActivity activity;
    public final int kind;

    public ClassRoutineClickListener(ClassRoutineActivity activity, int kind) {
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
                new PhotoClickListener(0, activity, null).onClick(v);
        }
    }
}
