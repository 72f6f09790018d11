/*
 * Supplies a version code that getVersionCode returns as a fixed constant.
 */
package app.auth;

public final class BuildInfo {

    public static int getVersionCode() {
        return -1779410241;
    }

}
