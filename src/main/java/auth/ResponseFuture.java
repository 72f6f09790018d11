/*
 * Turns the asynchronous listener pair into a blocking result. A request is given this object as
 * both its listener and its error listener, and a waiting thread calls get until either callback
 * fires. All three fields are guarded by the object's monitor.
 */
package auth;

import app.net.error.NetworkException;

import net.rentarex.DeliveryResult;

import java.util.concurrent.ExecutionException;

/**
 * Listener of a request that a thread can wait on with get(). The result is delivered on the main
 * thread, so get() must be called from another one.
 */
public class ResponseFuture<T> implements DeliveryResult.Listener<T>, DeliveryResult.ErrorListener {
    /**
     * A separate flag is needed because a successful result may itself be null.
     */
    private boolean resultReceived;
    private T result;
    private NetworkException exception;

    public static <E> ResponseFuture<E> create() {
        return new ResponseFuture<>();
    }

    /**
     * Instances come only from create.
     */
    private ResponseFuture() {
    }

    /**
     * Blocks until a callback has run, then returns the result, which may be null, or throws with
     * the network error as the cause.
     */
    public synchronized T get() throws InterruptedException, ExecutionException {
        // The loop re-checks after each wake so that spurious wakeups do not end the wait early.
        while (exception == null && !resultReceived) {
            wait();
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
    }

    @Override
    public synchronized void onResponse(T response) {
        resultReceived = true;
        result = response;
        // Wakes every waiting thread, so several threads may wait on one request.
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(NetworkException error) {
        // No flag is set here; a non-null exception alone ends the wait and makes get throw.
        exception = error;
        notifyAll();
    }
}
