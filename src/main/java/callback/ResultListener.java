/*
 * A single method, so a lambda can implement it.
 */
package callback;

/**
 * Receives the result code of a finished action (1 when it was carried out).
 */
public interface ResultListener {
    void onResult(int code);
}
