/*
 * isEnabled takes no input and always returns false.
 */
package app.ui;

public final class StubFlags {

    public static boolean isEnabled() {
        return false;
    }
}
