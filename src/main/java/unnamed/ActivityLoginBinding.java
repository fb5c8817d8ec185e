package unnamed;

/**
 * The login screen's views: the root CoordinatorLayout, close and login buttons, logo, scroll
 * view, phone field and the toolbar's holder.
 */
public final class ActivityLoginBinding {
    public Object coordinator;
    public Object closeButton;
    public Object loginButton;
    public Object logo;
    public Object mainScrollView;
    public Object phoneInput;
    public Object toolbar;

    public ActivityLoginBinding(Object coordinator, Object closeButton, Object loginButton, Object logo,
            Object mainScrollView, Object phoneInput, Object toolbar) {
        this.coordinator = coordinator;
        this.closeButton = closeButton;
        this.loginButton = loginButton;
        this.logo = logo;
        this.mainScrollView = mainScrollView;
        this.phoneInput = phoneInput;
        this.toolbar = toolbar;
    }
}
