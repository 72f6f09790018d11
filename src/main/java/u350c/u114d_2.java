/*
 * Carries only Kotlin metadata; the private constructor prevents instances.
 */
package u350c;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\u350c/\u3c5f", "\u350c/\u14df", "\u350c/\u0806", "\u350c/\u15ca"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class u114d_2 {
    private u114d_2() {
    }
}
