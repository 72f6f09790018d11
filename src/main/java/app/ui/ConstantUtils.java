/*
 * hashValue ignores every argument and always returns the same fixed integer.
 */
package app.ui;

public final class ConstantUtils {

    public static int hashValue(int seed, float scale, float offset, boolean enabled) {
        return 1911654611;
    }
}
