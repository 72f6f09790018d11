/*
 * Static helpers whose results ignore their arguments: a fixed seed, code, prefix string and
 * scale. getClassName returns LoginApi's fully qualified name.
 */
package app.service;

public final class ConfigHelper {

    public static long getSeed(double start, String text, double factor) {
        return 3381457223780396007L;
    }

    public static int getCode(int start, long time) {
        return -133279871;
    }

    public static String getPrefix() {
        return "ysqs";
    }

    public static float getScale() {
        return 0.599977F;
    }

    public static String getClassName(LoginApi ignored) {
        return LoginApi.class.getName();
    }


}
