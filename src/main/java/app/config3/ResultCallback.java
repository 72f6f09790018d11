/*
 * Callback contract with a boolean outcome and a failure notice that carries a text.
 */
package app.config3;

public interface ResultCallback {

    void onResult(boolean success);

    void onFailure(String message);
}
