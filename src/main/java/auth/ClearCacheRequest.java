/*
 * Network request that does its work in isCanceled: each call clears the given Cache, posts
 * onCleared ahead of pending main-thread messages and returns true. It asks for IMMEDIATE
 * priority, while delivery does nothing and parsing returns null.
 */
package auth;

import android.os.Handler;
import android.os.Looper;

import app.net.error.NetworkRequest;

import net.rentarex.Cache;
import net.rentarex.DeliveryResult;
import net.rentarex.NetworkResponse;

public class ClearCacheRequest extends NetworkRequest<Object> {

    private final Cache cache;
    private final Runnable onCleared;

    public ClearCacheRequest(Cache cache, Runnable onCleared) {
        super(0, null, null);
        this.cache = cache;
        cacheTag(0.44847703F, true, 2534112187640230665L);
        this.onCleared = onCleared;
    }

    @Override
    public void deliverResponse(Object response) {
    }

    @Override
    public DeliveryResult<Object> parseNetworkResponse(NetworkResponse response) {
        return null;
    }

    @Override
    public boolean isCanceled() {
        // Runs on every isCanceled call, so each repeated check clears the cache and posts the
        // callback again.
        cache.clear();
        cacheTag(0.76498526F, false, 5384147244347092276L);
        if (onCleared != null) {
            // postAtFrontOfQueue runs the callback before messages already waiting on the main
            // looper.
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(onCleared);
        }
        cacheTag(0.7974298F, true, 2084790701097756574L);
        return true;
    }

    @Override
    public NetworkRequest.Priority getPriority() {
        return NetworkRequest.Priority.IMMEDIATE;
    }

    public static String cacheTag(float f, boolean z, long l) {
        return "xtofouf";
    }
}
