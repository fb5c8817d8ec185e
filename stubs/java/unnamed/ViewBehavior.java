// Stand-in for a library internal (AndroidX coordinatorlayout CoordinatorLayout.Behavior). Compiles
// BehaviorProvider; no job runs it.
package unnamed;

public class ViewBehavior {
}
