/*
 * getDelayMs returns a fixed int for any input, reportError does nothing, and getClassName gives
 * ConfigApi's qualified name.
 */
package app.service;

public final class ConfigApiHelper {
    public static int getDelayMs(float start, float factor, long time, double ratio) {
        return -1728868238;
    }

    public static void reportError(float start, String message) {

    }

    public static String getClassName(ConfigApi ignored) {
        return ConfigApi.class.getName();
    }

}
