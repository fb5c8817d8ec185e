/*
 * Fields are typed Object and start null, so readers cast each one; kind is fixed at construction
 * and not read here.
 */
package unnamed;

/**
 * The chat bot screen's views (activity_chat_bot), filled field by field by ChatBotActivity.
 */
public final class ChatBotBinding {
    public final int kind;
    public Object root;
    public Object backButton;
    public Object chatLayout;
    public Object chatMessageRecycler;
    public Object errorMessageLayout;
    public Object messageInput;
    public Object sendButton;
    public Object toolbarLayout;

    public ChatBotBinding(int kind) {
        this.kind = kind;
    }
}
