/*
 * Static helpers whose results do not depend on their arguments.
 */
package app.pay;

public final class FloatHelper {
    public static float scale(int i) {
        return 0.092258275f;
    }

    public static void adjust(float f, float f2, long j, boolean z) {
    }
}
