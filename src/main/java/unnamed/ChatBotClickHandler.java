/*
 * Click listener for the chat bot screen. Action 0 closes the activity. Any other action sends the
 * typed message: it shows the message locally and clears the input. It then builds a prompt from
 * the conversation history and schedules a delayed ChatBotTask on the main thread. Finally it
 * POSTs the prompt as a form field to the chatbot service's index.php, handing the asynchronous
 * reply to a ResponseCallback paired with an ErrorReporter.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.ChatBotActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Call;

public final class ChatBotClickHandler implements View.OnClickListener {
    public final int action;
    public final ChatBotActivity activity;

    public ChatBotClickHandler(ChatBotActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                String message = ((EditText) activity.binding.messageInput).getText().toString().trim();
                // Trimmed input that is empty, such as only spaces, does nothing: no sound, no
                // bubble, no request.
                if (!message.isEmpty()) {
                    activity.playSound(R.raw.outgoing_message_tune);
                    activity.addMessage(message, false);
                    ((EditText) activity.binding.messageInput).setText("");
                    // The prompt joins the stored conversation history, the "User's question: "
                    // label and the new message through UtilityFunctions.appendThree.
                    String prompt = UtilityFunctions.appendThree(new StringBuilder(),
                            activity.conversationHistory, "User's question: ", message);
                    // The ChatBotTask runs 900 ms later on the main looper, independent of when
                    // the network reply arrives.
                    new Handler(Looper.getMainLooper()).postDelayed(new ChatBotTask(activity, 1), 900L);
                    // Send the question to the chatbot service with 30 second timeouts.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(30L, TimeUnit.SECONDS);
                    builder.readTimeout(30L, TimeUnit.SECONDS);
                    builder.writeTimeout(30L, TimeUnit.SECONDS);
                    // A new client is built on every send.
                    OkHttpClient client = new OkHttpClient(builder);
                    // The reporter keeps the activity and the original message so the callback can
                    // act on them.
                    ErrorReporter reporter = new ErrorReporter(23, activity, message);
                    String url = activity.getString(R.string.chatbot_api_url) + "/index.php";
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    formBuilder.add("prompt", prompt);
                    FormBody body = formBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    requestBuilder.header("Authorization", "Bearer YOUR_API_TOKEN");
                    requestBuilder.method("POST", body);
                    Request request = requestBuilder.build();
                    Call call = client.newCall(request);
                    // enqueue returns at once, and OkHttp calls the callback on a background
                    // thread when the call finishes or fails.
                    call.enqueue(new ResponseCallback(reporter, 4));
                    break;
                }
                break;
        }
    }
}
