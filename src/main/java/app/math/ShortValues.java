/*
 * Short constants; implementing classes may use them unqualified, since interface fields are
 * implicitly static.
 */
package app.math;

public interface ShortValues{
    public static final short VALUE_ONE = 1;
    public static final short VALUE_TWO = 2;
}
