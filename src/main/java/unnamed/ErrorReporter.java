package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.ChatBotActivity;

/**
 * Raises a binding failure, such as a required view missing from a layout (fail). As a
 * ResponseListener, kind 23 shows the chat bot's answer to one question (first = ChatBotActivity,
 * second = the question) in place of the typing message, and adds both to the conversation history.
 */
public final class ErrorReporter implements ResponseListener {
    public int kind;
    public Object first;
    public Object second;

    public ErrorReporter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public static void fail(String message) {
        ErrorUtils.fail(message);
    }

    // library role: Firebase Messaging's bind to its service (RetryOnCodeContinuation)
    public static Task<Integer> bindToService(Context context, Intent intent, boolean retry) {
        return null;
    }

    @Override
    public void onResponse(String response) {
        ChatBotActivity activity = (ChatBotActivity) first;
        showAnswer(activity, response);
        activity.conversationHistory = activity.conversationHistory + "User's question: " + second
                + "\nAnswer: " + response + "\n\n";
    }

    @Override
    public void onError(String message) {
        ChatBotActivity activity = (ChatBotActivity) first;
        showAnswer(activity, message.isEmpty() ? activity.getString(R.string.chatbot_no_answer) : message);
    }

    private static void showAnswer(ChatBotActivity activity, String text) {
        int last = activity.messages.size() - 1;
        ChatMessage lastMessage = last < 0 ? null : (ChatMessage) activity.messages.get(last);
        if (lastMessage != null && lastMessage.fromBot
                && lastMessage.text.equals(activity.getString(R.string.chatbot_typing))) {
            activity.messages.remove(last);
            activity.adapter.notifyItemRemoved(last);
        }
        activity.addMessage(text, true);
    }
}
