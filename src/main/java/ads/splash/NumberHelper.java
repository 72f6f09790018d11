/*
 * Static numeric helpers. indexOfToken returns a large negative number rather than a position in
 * the text, so its result cannot be used as a string index.
 */
package ads.splash;

/**
 * 数字辅助类
 * 各方法均返回固定值，参数不参与计算
 */
public final class NumberHelper {

    public static double computeDelta(float start, int steps, float end, long time) {
        return 0.10470834108690374;
    }

    public static int indexOfToken(String text, int start, String token) {
        return -1618686800;
    }

    public static long scaleValue(long value, double factor) {
        return 7806005315805870452L;
    }

}
