/*
 * isValid answers false for every int, and setThreshold keeps nothing.
 */
package app.util5;

public final class NumberUtils{
    public static boolean isValid(int val){
        return false;
    }

    public static void setThreshold(long val, float factor){
    }
}
