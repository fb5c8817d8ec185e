/*
 * Plain holder of the class routine screen's views; each field is an untyped public Object, so
 * users cast a view to its real type before touching it.
 */
package unnamed;

/**
 * The class routine screen's views (activity_class_routine): content, progress bar, the routine's
 * container, and the included student card and toolbar holders.
 */
public final class ClassRoutineBinding {
    public Object root;
    public Object contentLayout;
    public Object progressBar;
    public Object routineContainer;
    public Object studentNameCard;
    public Object toolbar;
}
