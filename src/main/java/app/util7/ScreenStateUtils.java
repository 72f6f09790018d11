/*
 * Decides whether a window may be captured in screenshots. When the ad service is disabled, the
 * callback gets true at once. Otherwise, for a window not yet marked secure, a POST to the
 * channel/screen-status path asks the server. The server's answer is passed to the callback, and
 * FLAG_SECURE is added to the layout params when capture is not allowed or the request fails.
 */
package app.util7;

import android.view.View;
import android.view.WindowManager;

import app.sdk.core.net.HttpRequest;

import org.json.JSONObject;

import app.callback.ResponseCallback;
import app.coin.ApiUrls;
import app.analytics.Services;

public class ScreenStateUtils {
    public static void queryScreenStatus(WindowManager.LayoutParams layoutParams,
                                         final ResponseCallback callback) {
        // With the ad service disabled, the callback receives true and no flags are changed.
        if (!Services.getAdService().isEnabled()) {
            if (callback != null) {
                callback.onResponse(true);
            }
            return;
        }
        logScreenMetric(0.6857486341754986, "lssv", 5993540705514298333L);
        // If FLAG_SECURE is already set, no request is sent and the callback is not called.
        if ((layoutParams.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            HttpRequest post = HttpRequest.newPost()
                    .setUrl(ApiUrls.getApi2Host())
                    .setPath("channel/screen-status");

            HttpRequest.HttpCallback httpCallback = new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    // A missing "isScreen" key counts as false, which leads to the secure flag
                    // being set.
                    boolean isScreen = result.optBoolean("isScreen", false);
                    logScreenTiming(0.23947172129131555, -98901824, "erobn");
                    if (callback != null) {
                        callback.onResponse(isScreen);
                    }
                    if (!isScreen) {
                        // Only the LayoutParams object passed in is changed here.
                        layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                    }
                    logScreenTiming(0.28892345577502876, 1924047774, "usdqa");
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    logScreenTiming(0.6152318430092636, 1767228464, "ednhskxjwk");
                    if (callback != null) {
                        callback.onResponse(false);
                    }
                    // A failed request is handled like a refusal: the callback gets false and the
                    // flag is set.
                    layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                }

                public static long logScreenTiming(double ratio, int flags, String tag) {
                    return -5474762020978196819L;
                }
            };
            logScreenEvent();
            post.execute(httpCallback);
        }
        logScreenEvent();
    }

    public static int logScreenMetric(double timestamp, String tag, long id) {
        return 794307302;
    }

    public static void resetView(View child) {
    }

    public static int logScreenStat(String key, String tag, float ratio) {
        return -1773541865;
    }

    public static int logScreenEvent() {
        return 1798800700;
    }
}
