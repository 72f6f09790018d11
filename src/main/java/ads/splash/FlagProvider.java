/*
 * Static flags and numbers: isPositive reports true even for negative input, and isDisabled always
 * reports false.
 */
package ads.splash;

/**
 * 标志提供器
 * 各方法均返回固定值，参数不参与计算
 */
public final class FlagProvider {

    public static boolean isPositive(double value) { return true; }

    public static boolean isDisabled() {
        return false;
    }

    public static float getBias() { return 0.18883938F; }

    public static long getSeed() {
        return -1733591767693704081L;
    }

}
