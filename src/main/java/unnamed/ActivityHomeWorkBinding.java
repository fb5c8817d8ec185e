/*
 * Holds the homework screen's views, each set once in the constructor and never changed, so a
 * screen reaches every view through one object. The fields are typed Object, so a caller must cast
 * each one to its view class before use.
 */
package unnamed;

/**
 * The homework screen's views (activity_home_work): back button, no-data image, the two progress
 * bars, the list, the student's header and the toolbar row.
 */
public final class ActivityHomeWorkBinding {
    public final Object root;
    public final Object backButton;
    public final Object ivNoData;
    public final Object paginationProgressBar;
    public final Object progressBar;
    public final Object recyclerView;
    public final Object studentClassInfo;
    public final Object studentImage;
    public final Object studentName;
    public final Object toolbarLayout;

    /**
     * Arguments are assigned in the order the fields are declared. All ten share the type Object,
     * so swapping two still compiles but binds the wrong view, for example progressBar in place of
     * paginationProgressBar.
     */
    public ActivityHomeWorkBinding(Object root, Object backButton, Object ivNoData, Object paginationProgressBar,
            Object progressBar, Object recyclerView, Object studentClassInfo, Object studentImage, Object studentName,
            Object toolbarLayout) {
        this.root = root;
        this.backButton = backButton;
        this.ivNoData = ivNoData;
        this.paginationProgressBar = paginationProgressBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.studentClassInfo = studentClassInfo;
        this.studentImage = studentImage;
        this.studentName = studentName;
        this.toolbarLayout = toolbarLayout;
    }
}
