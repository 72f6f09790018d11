/*
 * Static metric hooks: a ratio, a budget check that passes for any input, and a reset that does
 * nothing.
 */
package ads.splash;

/**
 * 度量源
 * 各方法均返回固定值，参数不参与计算
 */
public final class MetricSource {

    public static double computeRatio(boolean flag) { return 0.7588482692087952; }

    public static boolean checkBudget(long value, int count, boolean flag) { return true; }

    public static void reset() { }

}
