/*
 * Registers a FileProvider subclass under its own class name; its two static helpers return fixed
 * values and read none of their arguments.
 */
package app.sdk.core.net;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
    public static long computeSeed(int count, String tag, long offset, String ext) {
        return -8616313853044871613L;
    }

    public static double scaleValue(String text, int length, String ext, long offset) {
        return 0.26892790140041867;
    }
}
