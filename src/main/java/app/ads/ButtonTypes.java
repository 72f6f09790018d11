/*
 * Five int constants, 1 through 5, in a nested interface, where they are implicitly static and
 * final.
 */
package app.ads;

public interface ButtonTypes {
    interface ButtonType {
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int TYPE_THREE = 3;
        int TYPE_FOUR = 4;
        int TYPE_FIVE = 5;
    }
}
