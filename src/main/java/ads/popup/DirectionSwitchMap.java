/*
 * Static helpers that return fixed values whatever their arguments; recordPoint and recordMetric
 * have empty bodies.
 */
package ads.popup;

public class DirectionSwitchMap {
    public static void recordPoint(boolean value, double ratio, double threshold) {
    }

    public static long buildId() {
        return 2988971649968803533L;
    }

    public static void recordMetric(int key, boolean value, float scale, float bias) {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static double sampleRatio() {
        return 0.39102605214966313d;
    }
}
