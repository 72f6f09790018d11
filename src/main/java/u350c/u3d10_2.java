/*
 * Ṙ views an array as a fixed-size List that writes through to it.
 */
package u350c;

import java.util.Arrays;
import java.util.List;

public class u3d10_2 {
    public static <T> List<T> Ṙ(T[] array) {
        return Arrays.asList(array);
    }
}
