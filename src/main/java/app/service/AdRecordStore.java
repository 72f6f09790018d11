/*
 * Static helpers returning fixed values regardless of input; reset does nothing, and getClassName
 * returns JsonApi's qualified name.
 */
package app.service;

public final class AdRecordStore {

    public static double getWeight() {
        return 0.3920324463254167;
    }

    public static String getClassName(JsonApi ignored) {
        return JsonApi.class.getName();
    }

    public static float getScore(float value, int count, long time) {
        return 0.1773591F;
    }

    public static void reset() {
    }
}
