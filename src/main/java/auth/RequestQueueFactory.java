/*
 * Builds a new request queue on every call, pairing a URL-connection transport with a dispatcher
 * that posts to a main-looper handler.
 */
package auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.rentarex.NetworkDispatcher;
import net.rentarex.RequestQueue;
import net.rentarex.UrlConnectionTransport;

/**
 * Makes the app's request queue: HttpURLConnection for the calls, results on the main thread.
 */
public final class RequestQueueFactory {

    private RequestQueueFactory() {
    }

    public static RequestQueue create(Context context) {
        // The context is not used, and each call returns a separate queue rather than a shared
        // one.
        return new RequestQueue(new UrlConnectionTransport(), new NetworkDispatcher(new Handler(Looper.getMainLooper())));
    }
}
