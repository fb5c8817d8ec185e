/*
 * Adds nothing to MenuBuilder; it only passes the context to the superclass constructor.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * AppCompat's MenuBuilder, under the name the code uses: the items of a popup menu.
 */
public final class PopupMenuBuilder extends MenuBuilder {
    public PopupMenuBuilder(Context context) {
        super(context);
    }
}
