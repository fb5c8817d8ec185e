/*
 * OkHttp calls it on a worker thread. It reads and closes the body there, then posts exactly one
 * listener call per request to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * kind 4: the chat bot service's OkHttp callback. A 2xx answer's "response" text goes to the
 * listener's onResponse; a failure, another status or an empty answer goes to onError with the
 * answer's "message" ("" when it has none). Both on the main thread.
 */
public final class ResponseCallback implements Callback {
    public final ResponseListener listener;
    public final int kind;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ResponseCallback(ResponseListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures carry no message; the IOException itself is not passed on.
        mainHandler.post(() -> listener.onError(""));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the body on every path; string() reads the whole body into
        // memory.
        try (ResponseBody body = response.body()) {
            String text = body == null ? "" : body.string();
            String answer = "";
            String message = "";
            try {
                JSONObject json = new JSONObject(text);
                answer = json.optString("response", "").trim();
                message = json.optString("message", "");
            } catch (Exception notJson) {
                // not JSON: onError with no message
            }
            // Success needs both a 2xx code and a non-blank response: a 200 with {"response":" "}
            // still goes to onError.
            if (response.isSuccessful() && !answer.isEmpty()) {
                // answer and message are reassigned above, so final copies are made for the
                // lambdas to capture.
                String reply = answer;
                mainHandler.post(() -> listener.onResponse(reply));
            } else {
                String error = message;
                mainHandler.post(() -> listener.onError(error));
            }
        }
    }
}
