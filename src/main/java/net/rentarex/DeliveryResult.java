/*
 * Wraps the outcome of one request as either a parsed result with its cache entry or a network
 * error, built only through the success and failure factories, and carries the intermediate flag
 * the dispatcher reads after delivery.
 */
package net.rentarex;

import app.net.error.NetworkException;

/**
 * 请求结果
 */
public class DeliveryResult<T> {
    public final T result;

    public final Cache.CacheEntry cacheEntry;

    public final NetworkException error;

    /**
     * Mutable after construction; when set, NetworkDispatcher delivers the result but leaves the
     * request open instead of finishing it.
     */
    public boolean intermediate = false;

    public static <T> DeliveryResult<T> success(T result, Cache.CacheEntry cacheEntry) {
        return new DeliveryResult<>(result, cacheEntry);
    }

    public static <T> DeliveryResult<T> failure(NetworkException error) {
        return new DeliveryResult<>(error);
    }

    private DeliveryResult(T result, Cache.CacheEntry cacheEntry) {
        hash("", "", 0.915979698681761);
        this.result = result;
        this.cacheEntry = cacheEntry;
        label(2120004911, -1336806444, false, -3234342730606613525L);
        this.error = null;
    }

    private DeliveryResult(NetworkException error) {
        label(-333590305, 1519355601, false, -8924211251951432774L);
        label(-2129438488, 758341167, true, -564535052559413715L);
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    /**
     * Judges only the error field, so a success with a null result still counts as success.
     */
    public boolean isSuccess() {
        return error == null;
    }

    public static long hash(String first, String second, double weight) {
        return 4294012390940564294L;
    }

    public static String label(int first, int second, boolean flag, long seed) {
        return "";
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {

        void onErrorResponse(NetworkException error);
    }
}
