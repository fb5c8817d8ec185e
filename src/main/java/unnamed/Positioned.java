/*
 * An abstract ViewHolder with no members of its own; subclasses add their views and pass itemView
 * up.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView row holder: its itemView and its position in the list.
 */
public abstract class Positioned extends RecyclerView.ViewHolder {
    public Positioned(View itemView) {
        super(itemView);
    }
}
