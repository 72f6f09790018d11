/*
 * Holds a lookup table, sized to the number of FloatingView.Status values, that a switch over a
 * status reads by ordinal. RIGHT_DOWN, RIGHT_UP, LEFT_DOWN and LEFT_UP map to 1 through 4, and any
 * other slot stays 0.
 */
package cn.evrizo.raise_chicken_lib.view;

// Maps FloatingView.Status constants to switch case indices.
public class FloatingView$1 {
    public static final int[] $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status = new int[FloatingView.Status.values().length];

    static {
        // Each entry has its own catch, so a constant absent at run time leaves its slot at 0
        // without stopping the rest.
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.RIGHT_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.RIGHT_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.LEFT_DOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$qfq$raise_chicken_lib$view$FloatingView$Status[FloatingView.Status.LEFT_UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
