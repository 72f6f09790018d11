/*
 * Holds a static method that does nothing when called.
 */
package roundview;

public final class ViewHelper {

    /**
     * 空方法
     */
    public static void noop() {
    }
}
