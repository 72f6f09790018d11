package player.constants;

import u161b.u150d_2;
import u161b.u1f27_2;

@u150d_2(bv = {1, 0, 3}, d1 = {"", ""}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class MathKt extends MathBase {
    public static final double PI = 3.141592653589793D;
    public static final double E = 2.718281828459045D;

    @u1f27_2(version = "1.2")
    public static void init() {
    }

    @u1f27_2(version = "1.2")
    public static void dispose() {
    }

    private MathKt() {
    }
}
