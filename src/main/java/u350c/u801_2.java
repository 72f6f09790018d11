/*
 * Only Kotlin metadata; the private constructor forbids instances.
 */
package u350c;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\u350c/\u3132", "\u350c/\u1f27"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class u801_2 {
    private u801_2() {
    }
}
