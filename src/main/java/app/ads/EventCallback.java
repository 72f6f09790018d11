/*
 * Single-method callback, so a lambda can implement it; it receives one result string.
 */
package app.ads;

public interface EventCallback {
    void onResult(String result);
}
