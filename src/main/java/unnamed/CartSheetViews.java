/*
 * Holds views as Object fields that stay null until the building screen assigns them, and readers
 * cast each field to its view type. Each screen should read only its own group; kind is fixed at
 * construction and not read here.
 */
package unnamed;

/**
 * A holder of one screen's views, filled field by field by the screen that builds it: the main
 * screen, the OTP screen and the store's cart sheet each set the fields they use.
 */
public final class CartSheetViews {
    public final int kind;
    public Object root;
    public Object toolbar;
    // main screen
    public Object bottomNavigation;
    public Object contentLayout;
    public Object internetErrorLayout;
    public Object logoutButton;
    public Object menuButton;
    public Object retryButton;
    public Object viewPager;
    // OTP screen
    public Object cancelButton;
    public Object logo;
    public Object mainScrollView;
    public Object otp;
    public Object otpLayout;
    public Object verifyOtpButton;
    // cart sheet
    public Object progressBar;
    public Object orderNote;
    public Object payOnline;
    public Object gatewayCharge;
    public Object gstCharge;
    public Object subtotal;
    public Object total;

    public CartSheetViews(int kind) {
        this.kind = kind;
    }
}
