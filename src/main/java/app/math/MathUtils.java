/*
 * Static numeric helpers: reset has an empty body, and each other method returns one fixed literal
 * whatever arguments it receives.
 */
package app.math;

public final class MathUtils{
    public static void reset(){
    }

    public static double mixValues(long a, long b, double f, double g){
        return 0.06532294642902148;
    }

    public static float toFloatScale(double val){
        return 0.6505927F;
    }

    public static long hashSeed(float f, long s, double d, float w){
        return -3781211792197451587L;
    }

    public static float scaleFactor(long l, double d, long n, float scale){
        return 0.84573466F;
    }
}
