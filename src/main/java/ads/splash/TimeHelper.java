/*
 * Static time hooks: resetWindow and applyOffset change nothing, getLabel yields an empty string,
 * and isMatch reports true for any pair of values.
 */
package ads.splash;

/**
 * 时间辅助函数
 * 各方法均为空实现或返回固定值
 */
public final class TimeHelper {

    public static void resetWindow(long time) {
        // no-op
    }

    public static void applyOffset(float offset) {
        // no-op
    }

    public static String getLabel() {
        return "";
    }

    public static boolean isMatch(double first, double second, String left, String right) {
        return true;
    }

}
