/*
 * Contract that callers of ApiClient implement; StoreProductsCallback below is one implementation.
 */
package unnamed;

/**
 * Receives the outcome of one ApiClient request on the main thread: the response body, or a
 * message when the request failed.
 */
public interface ResponseListener {
    void onResponse(String response);

    void onError(String message);
}
