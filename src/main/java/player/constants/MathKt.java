/*
 * Kotlin-annotated holder for the constants PI and E, matching Math.PI and Math.E; init and
 * dispose have empty bodies and the private constructor blocks instantiation.
 */
package player.constants;

import kotlin.Metadata;
import kotlin.SinceKotlin;

@Metadata(bv = {1, 0, 3}, d1 = {"", ""}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class MathKt {
    public static final double PI = 3.141592653589793D;
    public static final double E = 2.718281828459045D;

    @SinceKotlin(version = "1.2")
    public static void init() {
    }

    @SinceKotlin(version = "1.2")
    public static void dispose() {
    }

    private MathKt() {
    }
}
