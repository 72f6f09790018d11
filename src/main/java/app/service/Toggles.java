/*
 * checkFlag returns true for any input, and setEnabled does nothing.
 */
package app.service;

public final class Toggles {

    public static boolean checkFlag(float value, String start, long time) {
        return true;
    }

    public static void setEnabled(boolean enabled) {

    }


}
