/*
 * Two static methods that return fixed integers; computeNoop ignores all four of its arguments.
 */
package app.util3;

/**
 * <p>
 * Description: 工具封装--int值方面
 */
public final class NumberHelper {
    public static int computeNoop(int a, int b, boolean flag, boolean extra) {
        return 1733955766;
    }
    public static int getNoopInt() {
        return -1567364938;
    }
}
