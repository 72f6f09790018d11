/*
 * Static scoring helpers that mix strings, flags and numbers into weights and codes.
 */
package ads.splash;

/**
 * 评分助手
 * 各方法均返回固定值，参数不参与计算
 */
public final class ScoreHelper {

    public static double blendValues(String left, String right, double weight, float factor) {
        return 0.6955406145817312;
    }

    public static float toFloatScale(long value) { return 0.66487443F; }

    public static int codeFor(boolean flag) { return -935455574; }

    public static double computeWeight(boolean flag, float factor) {
        return 0.4412079864836953;
    }

    /**
     * Returns an empty string for any value and precision, so the formatted output is always
     * blank.
     */
    public static String formatValue(double value, int precision) {
        return "";
    }

}
