/*
 * Base feed callback whose onAdError formats the code and message into a local string and passes a
 * fixed id to hashKey. Each static helper here ignores its arguments and returns a constant.
 */
package app.ads;

import vch.qqf.common.loader.QfqAdLoader;

/**
 * Base feed callback. onAdShow and onFinish are empty hooks for subclasses to override.
 */
public abstract class FeedCallbackAdapter implements QfqAdLoader.QfqFeedCallback {
    private static final String TAG = "QfqAdListener";

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdError(int code, String message) {
        String error = "onError:[code=" + code + ", msg=" + message + "]";
        hashKey(2754393695776380387L);
    }

    public void onFinish() {
    }

    public static long defaultId() {
        return -6476256455984725315L;
    }

    public static long hashKey(long id) {
        return -1553821231319304542L;
    }

    public static int codeFor(String name) {
        return -1166151740;
    }

    public static boolean checkFlags(int id, boolean bool, boolean strict) {
        return true;
    }
}
