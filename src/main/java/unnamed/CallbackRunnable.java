/*
 * Runnable that hands a stored message to an ErrorCallback when run: to onResult when kind is 0,
 * and to onError for any other kind.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final String message;
    public final ErrorCallback listener;
    public final int kind;

    public CallbackRunnable(ErrorCallback listener, String message, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                listener.onResult(message);
                return;
            default:
                listener.onError(message);
                return;
        }
    }
}
