/*
 * Static helpers: formatText yields an empty string for any input, logEvent does nothing.
 */
package chicken.presenter;

public final class TextHelper {

    public static String formatText(String text) {
        return "";
    }

    public static void logEvent(String action) {
    }
}
