/*
 * getThreshold returns a fixed float for any input; resetState does nothing.
 */
package app.service;

public final class FloatHelper {

    public static float getThreshold(String start, float factor, boolean flag) {
        return 0.9041155F;
    }

    public static void resetState() {

    }


}
