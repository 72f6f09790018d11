/*
 * Receives the auth flow's outcome: success, failure, error, or whether to cancel.
 */
package app.auth;

public interface AuthCallback {
    void onSuccess(String msg);

    boolean isCancelable();

    /**
     * @return true is cancel
     */
    boolean onCancel();

    void onFailure(String msg);

    void onError(String msg);
}
