/*
 * A bare holder: the constructor stores nothing, so binding stays null until the adapter sets it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one homework post (item_homework_chat); binding keeps its views.
 */
public final class HomeworkChatViewHolder extends RecyclerView.ViewHolder {
    public ActivityLoginBinding binding;

    public HomeworkChatViewHolder(View itemView) {
        super(itemView);
    }
}
