/*
 * Metadata-only class naming a Kotlin arrays part; it cannot be instantiated.
 */
package u350c;



@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\u350c/\u3b50", "\u350c/\u159e", "\u350c/\u344a", "kotlin/collections/ArraysKt___ArraysKt"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class u1888 {
    private u1888() {
    }
}
