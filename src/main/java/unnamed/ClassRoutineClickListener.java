/*
 * Has no behaviour of its own: every click kind is handled by ExamClickHandler, and this type only
 * narrows the activity to ClassRoutineActivity.
 */
package unnamed;

import ixvavex.parentapp.school.activity.ClassRoutineActivity;

/**
 * The class routine screen's clicks, the same as the exam routine screen's: kind 0 (toolbar back)
 * closes the screen, 1 (toolbar menu) opens the main menu, 2 (student photo) shows the photo.
 */
public final class ClassRoutineClickListener extends ExamClickHandler {
    public ClassRoutineClickListener(ClassRoutineActivity activity, int kind) {
        super(activity, kind);
    }
}
