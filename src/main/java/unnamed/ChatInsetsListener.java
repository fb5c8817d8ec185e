/*
 * Applies the union of system-bar and keyboard insets as padding on the view it is attached to;
 * owner and kind are stored but not read.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the chat bot screen's root inside the system bars and above the keyboard, so the message
 * input stays in sight while typing.
 */
public final class ChatInsetsListener implements OnApplyWindowInsetsListener {
    public final Object owner;
    public final int kind;

    public ChatInsetsListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Combining the types takes the larger inset on each side: a 48 px navigation bar under a
        // 300 px keyboard pads the bottom by 300.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }
}
