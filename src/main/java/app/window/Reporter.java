/*
 * Static helpers with no state. The void methods have empty bodies. The string methods return
 * fixed text whatever arguments they are given.
 */
package app.window;

public final class Reporter {

    public static void report(float trigger, String targetVersion) {
    }

    public static void trackEvent(float defaultValue, int ms, long id, double maxRetries) {
    }

    public static String getTitle() {
        return "wewjjkwuli";
    }

    public static String buildCode(int idRes, long arg0, int arg1) {
        return "oqnqgv";
    }

    public static void setDelay(int delayMs) {
    }
}
