/*
 * Chat screen that keeps a list of messages and plays sounds. onCreate initialises AppBootstrap
 * before the superclass, inflates the layout, checks the required views, builds the binding and
 * sets a dark status bar. It then loads chatbot_prompt.json from the app's files directory and
 * passes the result to a callback that holds this activity. addMessage appends to messages and
 * notifies the adapter, so adapter must be assigned before the first message is added; nothing in
 * this class assigns it.
 */
package ixvavex.parentapp.school.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.ChatBotBinding;
import unnamed.ByteArrayUtil;
import unnamed.Preconditions;
import unnamed.ChatBotClickHandler;
import unnamed.SoundCompletionListener;
import unnamed.ChatInsetsListener;
import unnamed.AppBootstrap;
import unnamed.ChatMessage;
import unnamed.ChatMessageAdapter;
import unnamed.EdgeToEdge;
import unnamed.ViewCompat;
import unnamed.PromptLoadCallback;
import unnamed.BaseActivity;
import unnamed.ViewFinder;

public class ChatBotActivity extends BaseActivity {

    public ChatBotBinding binding;
    public ChatMessageAdapter adapter;
    /**
     * Backs the message list; each message's index is its adapter position.
     */
    public final ArrayList messages = new ArrayList();
    public String promptText;
    /**
     * Starts with a heading line followed by a blank line.
     */
    public String conversationHistory = "Last Conversations: \n\n";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of any superclass setup.
        AppBootstrap.initialize();
        
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_chat_bot, null, false);
        int id;
        findViews: {
            id = R.id.backButton;
            ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.backButton);
            if (backButton == null) break findViews;
            id = R.id.botStatus;
            // botStatus and inputLayout are only checked for presence; they are not stored in the
            // binding.
            if (ViewFinder.findChildViewById(view, R.id.botStatus) == null) break findViews;
            id = R.id.chatLayout;
            Group chatLayout = (Group) ViewFinder.findChildViewById(view, R.id.chatLayout);
            if (chatLayout == null) break findViews;
            id = R.id.chatMessageRecycler;
            RecyclerView chatMessageRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.chatMessageRecycler);
            if (chatMessageRecycler == null) break findViews;
            id = R.id.errorMessageLayout;
            LinearLayout errorMessageLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.errorMessageLayout);
            if (errorMessageLayout == null) break findViews;
            id = R.id.inputLayout;
            if (ViewFinder.findChildViewById(view, R.id.inputLayout) == null) break findViews;
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.messageInput;
            EditText messageInput = (EditText) ViewFinder.findChildViewById(view, R.id.messageInput);
            if (messageInput == null) break findViews;
            id = R.id.sendButton;
            ImageButton sendButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.sendButton);
            if (sendButton == null) break findViews;
            id = R.id.toolbarLayout;
            LinearLayout toolbarLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.toolbarLayout);
            if (toolbarLayout == null) break findViews;

            // The binding is created empty and its fields are assigned one by one.
            ChatBotBinding chatBinding = new ChatBotBinding(0);
            chatBinding.root = root;
            chatBinding.backButton = backButton;
            chatBinding.chatLayout = chatLayout;
            chatBinding.chatMessageRecycler = chatMessageRecycler;
            chatBinding.errorMessageLayout = errorMessageLayout;
            chatBinding.messageInput = messageInput;
            chatBinding.sendButton = sendButton;
            chatBinding.toolbarLayout = toolbarLayout;
            binding = chatBinding;

            // Enabled before setContentView, so the root is laid out edge to edge from the start.
            EdgeToEdge.enable(this);
            setContentView((ConstraintLayout) binding.root);

            // Apply window insets to the root layout
            ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) binding.root, new ChatInsetsListener(this, 9));

            Window window = getWindow();
            // This flag is required for setStatusBarColor on the next line to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.dark));

            // The prompt file is read from the app's internal files directory, and its contents go
            // to a callback holding this activity and code 14.
            ByteArrayUtil.load(new File(getFilesDir(), "chatbot_prompt.json"), new PromptLoadCallback(this, 14));

            ((ImageButton) binding.backButton).setOnClickListener(new ChatBotClickHandler(this, 0)); // Click Listener
            return;
        }
        // Reached only through a break, naming the first missing view.
        Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public final void addMessage(String text, boolean fromUser) {
        // Each message is stamped with the current time.
        ChatMessage message = new ChatMessage(text, fromUser, new Date());
        messages.add(message);
        // The new message's index is size minus one; for the third message that is position 2,
        // which is both notified and scrolled to.
        adapter.notifyItemInserted(messages.size() - 1);
        ((RecyclerView) binding.chatMessageRecycler).scrollToPosition(messages.size() - 1);
    }

    public final void playSound(int soundRes) {
        // MediaPlayer.create returns null when the resource cannot be prepared, in which case no
        // sound plays.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, soundRes);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new SoundCompletionListener());
            mediaPlayer.start();
        }
    }
}
