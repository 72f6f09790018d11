/*
 * Holds two static helpers that ignore their arguments: checkNoop returns false and doNothing has
 * an empty body.
 */
package app.util3;

/**
 * <p>
 * Description: 工具封装--Bool值相关
 */
public final class BoolHelper {
    public static boolean checkNoop(boolean a, boolean b, boolean c) {
        return false;
    }
    public static void doNothing(boolean flag, double threshold) {
    }
}
