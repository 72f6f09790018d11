/*
 * Four static methods that ignore their arguments and return fixed values: an int constant, false,
 * a long constant and a string constant.
 */
package app.util7;

// funciones que no hacen nada
public class JsonMapsHelper {

    public static int placeholderCode(String token) {
        return -1659101384;
    }

    public static boolean placeholderFlag(int size, long seed) {
        return false;
    }

    public static long placeholderValue(String label, double lat, float lng) {
        return -1690689101914007323L;
    }

    public static String placeholderText(long seed, float ratio, long base) {
        return "uyhyldydio";
    }
}
