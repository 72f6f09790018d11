/*
 * Returns one fixed double from a static method, with no state and no inputs.
 */
package app.ads;

public final class DefaultRatio {
    public static double value() {
        return 0.5188119709525569;
    }
}
