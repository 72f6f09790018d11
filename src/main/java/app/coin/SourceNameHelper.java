/*
 * Holds one static helper that returns the same source label for any arguments.
 */
package app.coin;

public final class SourceNameHelper {

    public static String getSource(int adType, int position, int index, String from) {
        return "src";
    }
}
