/*
 * Lets the code create AppCompat's SupportMenuInflater under this name, passing the context
 * straight through.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/**
 * AppCompat's SupportMenuInflater, under the name the code uses: fills a menu from a menu resource.
 */
public final class MenuInflaterHelper extends SupportMenuInflater {
    public MenuInflaterHelper(Context context) {
        super(context);
    }
}
