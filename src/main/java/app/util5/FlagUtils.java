/*
 * Static helpers that each return one fixed literal. checkFlag is true for any code, flag, message
 * or threshold, and no method reads its arguments, so even a null message is harmless.
 */
package app.util5;

public final class FlagUtils{
    public static boolean checkFlag(int code, boolean flag, String message, int threshold){
        return true;
    }

    public static float blendFloat(boolean select, float a, float b, int count){
        return 0.9880926F;
    }

    public static long toLongBits(float value){
        return 369313660051794305L;
    }

    public static long hashPair(String a, String b, int variant, double scale){
        return 4863982860583420120L;
    }

    public static double computeDouble(float x, float y, int z, double w){
        return 0.7026815519181584;
    }
}
