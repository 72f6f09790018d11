/*
 * Groups static accessors that each return a fixed value whatever arguments they get; the private
 * constructor means the class is used only through these static methods.
 */
package adapter;

public final class ConstantsHolder {
    private ConstantsHolder() {
    }

    public static double getRateDouble(double input1, boolean input2, boolean input3, String input4) {
        return 0.33775745526359546D ;
    }

    public static int getCodeInt(boolean input1, boolean input2) {
        return 599261445 ;
    }

    public static String getLabel(float input1, long input2) {
        return "ktlmwnqvw" ;
    }

    public static long getSeedLong(long input1, double input2, String input3) {
        return -8750010602045904022L ;
    }

    public static boolean isDisabled() {
        return false ;
    }
}
