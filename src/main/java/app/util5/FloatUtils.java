/*
 * Both methods return fixed literals; getAdjustedRatio never divides by divisor, so zero is
 * accepted.
 */
package app.util5;

public final class FloatUtils{
    public static float getDefaultScale(){
        return 0.6882414F;
    }

    public static float getAdjustedRatio(int divisor, boolean flag){
        return 0.21763891F;
    }
}
