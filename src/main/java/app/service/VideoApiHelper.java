/*
 * getVideoTimeout returns a fixed long for either flag; getClassName returns VideoApi's qualified
 * name.
 */
package app.service;

public final class VideoApiHelper {
    public static long getVideoTimeout(boolean flag) {
        return -535057084289022555L;
    }

    public static String getClassName(VideoApi ignored) {
        return VideoApi.class.getName();
    }

}
