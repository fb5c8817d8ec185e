/*
 * Immutable message record; the adapter chooses the row layout from fromBot and formats time for
 * display.
 */
package unnamed;

import java.util.Date;

/**
 * One message of the chat bot screen: its text, whether the bot wrote it (the parent's own
 * questions are added with false), and when it was added.
 */
public final class ChatMessage {
    public final String text;
    public final boolean fromBot;
    public final Date time;

    public ChatMessage(String text, boolean fromBot, Date time) {
        this.text = text;
        this.fromBot = fromBot;
        this.time = time;
    }
}
