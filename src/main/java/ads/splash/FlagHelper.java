/*
 * Single window check that reports true for any time and any bounds.
 */
package ads.splash;

/**
 * 标记辅助类
 * 方法返回固定值，参数不参与计算
 */
public final class FlagHelper {

    public static boolean isWithinWindow(long time, int start, int end) { return true; }

}
