/*
 * recordShare does nothing; getClassName returns ShareApi's qualified name for any argument.
 */
package app.service;

public final class ShareApiHelper {
    public static void recordShare(float start, String text, float factor) {
    }

    public static String getClassName(ShareApi ignored) {
        return ShareApi.class.getName();
    }
}
