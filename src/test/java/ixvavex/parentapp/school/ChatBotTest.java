/*
 * Drives the chat bot screen end to end under Robolectric against an in-process school API server.
 * Each test logs in, optionally waits for the saved prompt file, and opens the screen through the
 * main menu's dialog before typing and sending messages. The send helper checks both the
 * activity's message list and the last rendered row, so each assertion covers model and view
 * together. Server state (the chatbot log table, the facts data, the chatbot route) is read or
 * changed directly, and the failure test restores the route in a finally block.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.ChatBotActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.ChatBotApi;
import schoolapi.SchoolApiServer;

import unnamed.ChatMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatBotTest {
    private SchoolApiServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the tests below read and change this server's tables and routes
        // directly.
        server = SchoolApiServer.startShared();
    }

    /** From the start: login, the prompt saved, the main screen's menu and its chat bot card. */
    private ChatBotActivity openChat(boolean withPrompt) throws Exception {
        Activity main = TestSupport.login(server, "9876543210");
        File prompt = new File(main.getFilesDir(), "chatbot_prompt.json");
        // When withPrompt is false the condition is true at once and nothing is awaited; otherwise
        // the wait lasts until the prompt file exists in the app's files directory, so the screen
        // opens with it already stored.
        TestSupport.waitFor(() -> !withPrompt || prompt.isFile());
        main.findViewById(R.id.menuIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chatBotMenuCard).performClick();
        ChatBotActivity chat = (ChatBotActivity) TestSupport.follow(main);
        // Either layout becoming visible ends the wait: the chat layout when a prompt is
        // available, the error layout when not; each caller asserts which one it expects.
        TestSupport.waitFor(() -> chat.findViewById(R.id.chatLayout).getVisibility() == View.VISIBLE
                || chat.findViewById(R.id.errorMessageLayout).getVisibility() == View.VISIBLE);
        return chat;
    }

    /** Types text and taps send; gives the texts of the chat's messages once count are there. */
    private static List<String> send(ChatBotActivity chat, String text, int count) throws InterruptedException {
        ((EditText) chat.findViewById(R.id.messageInput)).setText(text);
        chat.findViewById(R.id.sendButton).performClick();
        // Waits on the total message count, not on one reply: count is the size expected after
        // this send, e.g. 2 after the first question (question plus answer) and 4 after the
        // second.
        TestSupport.waitFor(() -> chat.messages.size() == count);
        List<String> texts = new ArrayList<>();
        for (Object message : chat.messages) texts.add(((ChatMessage) message).text);
        RecyclerView list = chat.findViewById(R.id.chatMessageRecycler);
        // The recycler's last child is taken as the newest message; its text must equal the last
        // entry of messages, which shows the adapter rendered the reply.
        TextView last = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.messageText);
        assertEquals(texts.get(count - 1), last.getText().toString());
        return texts;
    }

    @Test
    public void theParentAsksTwoQuestionsAndGetsTheMatchingFactsInOrder() throws Exception {
        ChatBotActivity chat = openChat(true);
        assertEquals(View.GONE, chat.findViewById(R.id.errorMessageLayout).getVisibility());
        ((EditText) chat.findViewById(R.id.messageInput)).setText("   ");
        // Input of only spaces is not sent, so the message list stays empty.
        chat.findViewById(R.id.sendButton).performClick();
        assertEquals(0, chat.messages.size());

        String hours = "School hours are 8:00 AM to 2:00 PM, Monday to Saturday.";
        String bus = "The school bus leaves at 2:15 PM; its live location is in the app under Drivers.";
        // Each send returns the whole history, so the second call's expected list also holds the
        // first exchange.
        assertEquals(List.of("What are the school hours?", hours), send(chat, "What are the school hours?", 2));
        assertEquals(List.of("What are the school hours?", hours, "When does the bus leave?", bus),
                send(chat, "When does the bus leave?", 4));
        // The input box is emptied after a message is sent.
        assertEquals("", ((EditText) chat.findViewById(R.id.messageInput)).getText().toString());

        // One log row per question asked; the second row's prompt starts with the system text and
        // ends with the earlier question and answer under Last Conversations, followed by the new
        // question.
        List<Map<String, Object>> log = server.table("chatbot_log");
        assertEquals(2, log.size());
        String second = (String) log.get(1).get("prompt");
        assertTrue(second.startsWith("You are the school's assistant."));
        assertTrue(second.endsWith("Last Conversations: \n\nUser's question: What are the school hours?\nAnswer: " + hours
                + "\n\nUser's question: When does the bus leave?"));
        // A question the facts do not cover gets the fallback answer, which is the sixth message
        // (index 5) after three exchanges.
        assertEquals("Sorry, I don't know that. Please contact the school office.", send(chat, "Who won the cricket match?", 6).get(5));
    }

    @Test
    public void withoutAPromptTheErrorShowsInsteadOfTheChat() throws Exception {
        // With the facts removed no prompt is saved, so openChat is called with false and does not
        // wait for the file.
        server.data.remove("school_facts");
        ChatBotActivity chat = openChat(false);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.errorMessageLayout).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.inputLayout).getVisibility());
    }

    @Test
    public void aServiceFailureShowsAsTheBotsMessage() throws Exception {
        // Every call to the chat endpoint fails with a 503; the error's message text appears as
        // the bot's reply.
        server.route("/chatbot/index.php", call -> {
            throw new SchoolApiServer.ApiError(503, "The assistant is busy.");
        });
        try {
            ChatBotActivity chat = openChat(true);
            assertEquals(List.of("Hello", "The assistant is busy."), send(chat, "Hello", 2));
            // A bare success response carries no answer, so the generic no-answer text appears, at
            // index 3 after two exchanges.
            server.route("/chatbot/index.php", call -> SchoolApiServer.success());
            assertEquals("Sorry, no answer came. Please try again.", send(chat, "Hello again", 4).get(3));
        } finally {
            // Re-registers the normal chatbot handler, so the route is restored even when an
            // assertion above fails.
            ChatBotApi.register(server);
        }
    }
}
