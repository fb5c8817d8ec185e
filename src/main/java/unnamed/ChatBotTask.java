/*
 * Adds the typing indicator through addMessage only if the list is nonempty and its last message
 * is the parent's; kind is not read.
 */
package unnamed;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.ChatBotActivity;

/**
 * kind 1, posted a moment after a question is sent: shows the bot typing while its answer has not
 * come yet (the last message is still the parent's). The answer replaces the typing message.
 */
public final class ChatBotTask implements Runnable {
    public final ChatBotActivity activity;
    public final int kind;

    public ChatBotTask(ChatBotActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // On an empty list last is -1 and nothing is added; with one parent question last is 0 and
        // the indicator is added.
        int last = activity.messages.size() - 1;
        if (last >= 0 && !((ChatMessage) activity.messages.get(last)).fromBot) {
            activity.addMessage(activity.getString(R.string.chatbot_typing), true);
        }
    }
}
