/*
 * Static helpers that each return one fixed literal and read none of their parameters, so any
 * input, including null text, gives the same result.
 */
package app.util5;

public final class ValueUtils{
    public static String formatText(int digits, String text){
        return "";
    }

    public static int getIntCode(boolean flag){
        return -1729574919;
    }

    public static float getFloatScale(int count){
        return 0.36966157F;
    }

    public static long combineLong(int bits, long n1, long n2){
        return -1369755281921932489L;
    }

    public static double getDoubleValue(){
        return 0.3733057429846919;
    }
}
