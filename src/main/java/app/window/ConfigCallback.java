/*
 * Receives the WindowConfig that WindowStyler builds and fills before invoking it.
 */
package app.window;

public interface ConfigCallback {
    void onConfigured(WindowConfig config);
}
