/*
 * Static helpers: a child-view lookup that skips the root, a dependency walk with an empty body,
 * and a check that throws when its condition is false.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * View-binding lookup: finds a view by id among the children of a root, not the root itself.
 */
public final class ViewFinder {
    public static View findChildViewById(View rootView, int id) {
        // A root that isn't a ViewGroup has no children to search, so null is returned even if the
        // root itself carries the id.
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child's findViewById searches that child and its descendants; children are
            // tried in order, so the first match in that order wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /**
     * The constraint solver's dependency walk (ContainerNode); the stand-in widgets have none.
     */
    public static void findDependents(ConstraintWidget widget, int orientation, ArrayList list, DependencyGroup group) {
    }

    // library role: Firebase's hardAssert (RangeMerge)
    public static void assertTrue(boolean condition) {
        // Throws AssertionError with no message, so the stack trace is the only clue to which
        // check failed.
        if (!condition) throw new AssertionError();
    }
}
