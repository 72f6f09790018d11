/*
 * Holds only a Kotlin metadata annotation, which names Kotlin collection parts among others. The
 * private constructor prevents instances.
 */
package u350c;



@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\u350c/\u37c2", "kotlin/collections/CollectionsKt__CollectionsKt", "\u350c/\u0a24", "\u350c/\u19b9", "\u350c/\u1188", "\u350c/\u0794", "\u350c/\u3e76", "\u350c/\u0d38", "\u350c/\u3e54", "kotlin/collections/CollectionsKt___CollectionsKt"}, d2 = {}, k = 4, mv = {1, 4, 0})
public final class u150d_2 {
    private u150d_2() {
    }
}
