/*
 * logEvent has an empty body; getTimestampCode ignores ts and returns one literal.
 */
package app.util5;

public final class MiscUtils{
    public static void logEvent(String key, boolean flag, float value){
    }

    public static int getTimestampCode(long ts){
        return 215362725;
    }
}
