/*
 * Receives each request's result or failure, labelled with the caller's tag.
 */
package app.network.callback;

public interface HttpCallback {
    void onSuccess(String tag, Object data);
    void onFailure(String tag, Object object);

}
