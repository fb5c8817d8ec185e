/*
 * One class with several roles, each picked by the constructor used: a login screen's views, a
 * homework chat row's views, a popup menu, and a ResponseListener for a saved fees overview. Each
 * constructor fills only its own group of fields, and the rest stay null. kind stays -1 unless the
 * five-argument constructor sets it. As a listener, onResponse and onError switch on kind, so only
 * kind 13 acts and every other kind ignores the answer. No constructor in this class sets the
 * library-role fields.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The login screen's views: the root CoordinatorLayout, close and login buttons, logo, scroll
 * view, phone field and the toolbar's holder.
 */
public final class ActivityLoginBinding implements ResponseListener {
    public Object coordinator;
    public Object closeButton;
    public Object loginButton;
    public Object logo;
    public Object mainScrollView;
    public Object phoneInput;
    public Object toolbar;
    // a homework chat row (item_homework_chat)
    public Object root;
    public Object documentsContainer;
    public Object mediaGrid;
    public Object chatTimeText;
    public Object messageText;

    // the fees overview's saved copy, read back (kind 13)
    public int kind = -1;
    public Object fragment;
    public Object studentInfo;
    public Object cacheFile;
    public Object url;
    // library role: a transport client-metrics builder (EventStoreTask)
    public Object batches;
    public Object metrics;
    public Object budget;
    public Object appId;
    // library role: audio-routing state (DispatchRunnable cases 21-22)
    public Object handler;
    public Object routeState;
    public Object holder;
    // library role: emoji2's metadata repository (CodepointTable)
    public Object metadataList;
    // AppCompat's PopupMenu (PlaybackClickListener): its items, their click listener, its popup
    public Object menu;
    public Object listener;
    public Object helper;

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

    /**
     * A homework chat row: its root, the documents list, the media grid, the time and the message.
     */
    public ActivityLoginBinding(Object root, Object documentsContainer, Object mediaGrid, Object chatTimeText,
            Object messageText) {
        this.root = root;
        this.documentsContainer = documentsContainer;
        this.mediaGrid = mediaGrid;
        this.chatTimeText = chatTimeText;
        this.messageText = messageText;
    }

    /**
     * A popup menu at anchor; a picked item goes to listener (a MenuItem.OnMenuItemClickListener).
     */
    public ActivityLoginBinding(Context context, View anchor, int gravity, int popupStyleAttr, int popupStyleRes) {
        // The callback reads listener only when an item is picked, so listener can be assigned
        // after this constructor has run.
        PopupMenuBuilder items = new PopupMenuBuilder(context);
        items.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
                // With no listener set, the pick is reported as unhandled (false).
                return listener != null && ((MenuItem.OnMenuItemClickListener) listener).onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder builder) {
            }
        });
        // The popup is built around items and anchored at anchor with the given gravity and style.
        // Nothing here shows it, so a holder reaches it through helper.
        MenuPopupHelper popup = new MenuPopupHelper(context, items, anchor, false, popupStyleAttr, popupStyleRes);
        popup.setGravity(gravity);
        // menu and helper are where the popup's users find its items and the popup itself.
        menu = items;
        helper = popup;
    }

    /**
     * As a listener, kind picks the role. Kind 13: the saved copy of a student's fees overview
     * (fragment = FinancialFragment, studentInfo, cacheFile, url): it is shown at once, then
     * fetched afresh.
     */
    public ActivityLoginBinding(Object fragment, Object studentInfo, Object cacheFile, Object url, int kind) {
        this.fragment = fragment;
        this.studentInfo = studentInfo;
        this.cacheFile = cacheFile;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onResponse(String body) {
        switch (kind) {
            case 13: {
                FinancialFragment financialFragment = (FinancialFragment) fragment;
                try {
                    // The saved body is drawn first, so the screen fills at once from the last
                    // copy before any network answer.
                    financialFragment.populateFeeTabs(body, (String) studentInfo);
                } catch (Exception e) {
                    // a damaged copy is replaced by the fetch below
                    android.util.Log.w("FinancialFragment", "Saved overview unreadable", e);
                }
                // The fetch runs whether or not the saved copy parsed, so a good copy is refreshed
                // and a bad one is replaced. studentInfo, url and cacheFile are passed through
                // unchanged.
                financialFragment.fetchFinancialData((String) studentInfo, (String) url, (java.io.File) cacheFile);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            case 13:
                // no saved copy yet: fetch it
                ((FinancialFragment) fragment).fetchFinancialData((String) studentInfo, (String) url, (java.io.File) cacheFile);
                return;
            default:
                return;
        }
    }
}
