/*
 * Maps each message to one of two row layouts by view type, then binds its text and time. The list
 * is the screen's own reference, so the screen must notify the adapter after changing it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * The chat bot screen's list: the bot's messages on the left (item_chat_bot_message), the
 * parent's on the right (item_chat_user_message), each with its time.
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.Holder> {
    public final List messages;

    public ChatMessageAdapter(List messages) {
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 means bot and 0 means parent; onCreateViewHolder depends on these exact values to
        // choose the layout.
        return ((ChatMessage) messages.get(position)).fromBot ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_chat_bot_message : R.layout.item_chat_user_message;
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ChatMessage message = (ChatMessage) messages.get(position);
        holder.messageText.setText(message.text);
        // A new formatter is built on each bind in the device locale, so 14:05 shows as 2:05 PM.
        holder.messageTime.setText(new SimpleDateFormat("h:mm a", Locale.getDefault()).format(message.time));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * One message row.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView messageText;
        public final TextView messageTime;

        public Holder(View itemView) {
            super(itemView);
            // Both row layouts must define the messageText and messageTime ids, or these stay null
            // and binding throws.
            messageText = itemView.findViewById(R.id.messageText);
            messageTime = itemView.findViewById(R.id.messageTime);
        }
    }
}
