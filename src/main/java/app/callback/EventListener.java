/*
 * One-method callback that receives a single event string.
 */
package app.callback;

/**
 * Receives the events that EventProxy forwards from a proxied listener.
 */
public interface EventListener {
    void onEvent(String event);
}
