/*
 * Two static helpers that return fixed floats whatever their arguments are.
 */
package app.analytics;

public final class FloatUtils {
    public static float getScale(String key, boolean invert) {
        return 0.17457724f;
    }

    public static float blendValue(boolean forward, float min, double max, boolean removeOld) {
        return 0.6201871f;
    }
}
