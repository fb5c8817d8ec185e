/*
 * The fields are untyped and public: each screen casts them back to the view classes it stored
 * there, and a field a screen does not use stays null.
 */
package unnamed;

/**
 * A holder of one screen's views: the store's orders dialog fills it field by field, the exam
 * routine screen through the seven-view constructor.
 */
public final class OrdersDialogViews {
    public Object root;
    public Object toolbar;
    public Object contentLayout;
    public Object recyclerView;
    public Object studentCard;
    public Object progressBar;
    // orders dialog
    public Object retryButton;
    public Object emptyLayout;
    public Object loader;
    public Object swipeRefresh;
    public Object recycler;
    public Object emptyHelp;
    public Object emptyTitle;
    // a homework document's download row
    public Object progressText;
    public Object progressLayout;
    public Object statusIcon;
    public Object adapter;

    /**
     * Used by the orders dialog, which then assigns the fields it needs one by one.
     */
    public OrdersDialogViews() {
    }

    /**
     * The parameter order differs from the field order: emptyLayout comes fourth and toolbar last.
     */
    public OrdersDialogViews(Object root, Object contentLayout, Object recyclerView, Object emptyLayout,
            Object progressBar, Object studentCard, Object toolbar) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.studentCard = studentCard;
        this.toolbar = toolbar;
    }
}
