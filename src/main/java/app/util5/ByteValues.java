/*
 * Byte constants from zero to four, well inside the signed byte range and usable unqualified by
 * implementers.
 */
package app.util5;

public interface ByteValues{
    public static final byte VALUE_ONE = 1;
    public static final byte VALUE_TWO = 2;
    public static final byte VALUE_THREE = 3;
    public static final byte VALUE_FOUR = 4;
    public static final byte VALUE_ZERO = 0;
}
