/*
 * Two roles chosen by kind. Kind 15 saves the school's answer to the file exactly as received. Any
 * other kind reads the text as the prompt JSON and either sets up the chat screen or shows the
 * error layout. Loading the chat never writes the file.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ixvavex.parentapp.school.activity.ChatBotActivity;

import org.json.JSONObject;

/**
 * The chat bot's prompt file (files/chatbot_prompt.json, {"prompt": "..."}).
 * kind 14 (owner = ChatBotActivity): the saved file was read; with a prompt the chat opens (the
 * prompt heads the conversation sent to the bot, the send button works), otherwise the error
 * message shows. kind 15 (owner = the file): the school's answer to the prompt request is saved.
 */
public final class PromptLoadCallback implements ResponseListener {
    public final Object owner;
    public final int kind;

    public PromptLoadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        if (kind == 15) {
            try {
                // The whole response is written as UTF-8, replacing the file's content; it isn't
                // checked to be JSON first.
                Files.write(((File) owner).toPath(), response.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                // the saved copy stays as it was
            }
            return;
        }
        ChatBotActivity activity = (ChatBotActivity) owner;
        String prompt;
        try {
            // Unparsable text and a missing or blank prompt all become an empty prompt, which the
            // single check below handles.
            prompt = new JSONObject(response).optString("prompt", "").trim();
        } catch (Exception notJson) {
            prompt = "";
        }
        if (prompt.isEmpty()) {
            onError("No prompt.");
            return;
        }
        activity.promptText = prompt;
        // Prepended so the prompt always comes first, whatever history is already there; the blank
        // line separates the two.
        activity.conversationHistory = prompt + "\n\n" + activity.conversationHistory;
        activity.adapter = new ChatMessageAdapter(activity.messages);
        RecyclerView recycler = (RecyclerView) activity.binding.chatMessageRecycler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // stackFromEnd anchors the list at the bottom, so the latest messages show first, as in a
        // chat.
        layoutManager.setStackFromEnd(true);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(activity.adapter);
        ((LinearLayout) activity.binding.errorMessageLayout).setVisibility(View.GONE);
        ((Group) activity.binding.chatLayout).setVisibility(View.VISIBLE);
        ((ImageButton) activity.binding.sendButton).setOnClickListener(new ChatBotClickHandler(activity, 1));
    }

    @Override
    public void onError(String message) {
        // A failed prompt download leaves the saved file untouched and shows nothing.
        if (kind == 15) return;
        ChatBotActivity activity = (ChatBotActivity) owner;
        ((Group) activity.binding.chatLayout).setVisibility(View.GONE);
        ((LinearLayout) activity.binding.errorMessageLayout).setVisibility(View.VISIBLE);
    }
}
