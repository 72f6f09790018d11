/*
 * Base for one network request: subclasses supply parseNetworkResponse and deliverResponse, while
 * the defaults give no headers, no body, normal priority and a form-encoded content type. The
 * caller reads the getters to build the call, turns a NetworkResponse into a DeliveryResult
 * through parseNetworkResponse, and delivers either a value through deliverResponse or a
 * NetworkException through deliverError. The canceled and delivered flags are volatile, so a flag
 * set on one thread is seen on others.
 */
package app.net.error;

import net.rentarex.DefaultRetryPolicy;
import net.rentarex.DeliveryResult;
import net.rentarex.NetworkResponse;
import net.rentarex.RetryPolicy;

import java.util.Collections;
import java.util.Map;

/**
 * One call of the request queue: method, address, body and retry policy, how the response is
 * parsed, and to whom the result or the error is delivered.
 */
public abstract class NetworkRequest<T> {

    /**
     * Method codes as the callers pass them: 0 GET, 1 POST, 2 PUT, 3 DELETE.
     */
    public interface Method {
        /**
         * Plain int constants, not an enum, so any int is accepted as a method; only these four
         * are named.
         */
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }

    private final int method;
    private final String url;
    private final DeliveryResult.ErrorListener errorListener;
    /**
     * Each request gets its own DefaultRetryPolicy, so policies are never shared between requests.
     */
    private final RetryPolicy retryPolicy = new DefaultRetryPolicy();
    private volatile boolean canceled;
    private volatile boolean delivered;

    public NetworkRequest(int method, String url, DeliveryResult.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * The raw body, or null for a call without one.
     */
    public byte[] getBody() {
        return null;
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public int getTimeoutMs() {
        // Reads this request's own policy each time, so the value follows whatever that policy
        // currently reports.
        return retryPolicy.getCurrentTimeout();
    }

    public void cancel() {
        // Only sets the flag; nothing in this class stops work or skips delivery, so the code that
        // delivers has to check isCanceled itself.
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void markDelivered() {
        delivered = true;
    }

    /**
     * Notes a step of the call's life; the tag names the step.
     */
    public void addMarker(String tag) {
    }

    /**
     * Ends the call after its result was delivered or it was dropped.
     */
    public void finish(String tag) {
        // Goes through addMarker, so a subclass that overrides addMarker also sees the finishing
        // tag.
        addMarker(tag);
    }

    public abstract DeliveryResult<T> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(T response);

    public void deliverError(NetworkException error) {
        // With no error listener, errors are silently dropped.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
