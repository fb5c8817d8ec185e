package unnamed;

/**
 * Listener for an ApiClient answer; kind picks the screen it belongs to, and the other fields carry
 * what that screen's handling needs.
 */
public final class ResponseHandler implements ResponseListener {
    public final int kind;
    public final Object owner;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int requestId;

    public ResponseHandler(Object owner, int kind) {
        this(kind, owner, null, null, null, 0);
    }

    public ResponseHandler(int kind, Object owner, Object second) {
        this(kind, owner, second, null, null, 0);
    }

    public ResponseHandler(Object owner, int requestId, int kind) {
        this(kind, owner, null, null, null, requestId);
    }

    /**
     * The store's order-payment answer (kind 0).
     */
    public ResponseHandler(Object owner, Object second, Object third, Object fourth) {
        this(0, owner, second, third, fourth, 0);
    }

    private ResponseHandler(int kind, Object owner, Object second, Object third, Object fourth, int requestId) {
        this.kind = kind;
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            // STORE-HELPER: case 0; STUDENTS-HELPER: cases 4, 6, 11; FEES-HELPER: case 15
            default:
                return;
        }
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            default:
                return;
        }
    }
}
