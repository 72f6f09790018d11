/*
 * Carries only Kotlin metadata; the private constructor forbids instances.
 */
package u350c;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\u350c/\u17b3", "\u350c/\u371a", "\u350c/\u1863"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class u37c5_2 {
    private u37c5_2() {
    }
}
