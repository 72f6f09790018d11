/*
 * Two overloads of doNothing, both with empty bodies.
 */
package app.util3;

/**
 * <p>
 * Description: 工具封装--void方法
 */
public final class VoidHelper {
    public static void doNothing(int a, long b) {
    }
    public static void doNothing(float f, boolean b, float g) {
    }
}
