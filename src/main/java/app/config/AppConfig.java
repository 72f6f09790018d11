/*
 * Compile-time constants for a release build: version name 1.3.0, version code 1, with debugging
 * turned off.
 */
package app.config;

public final class AppConfig {
    public static final String VERSION_NAME = "1.3.0";
    public static final String FLAVOR = "";
    public static final String APPLICATION_ID_SUFFIX = "";
    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1;
    public static final boolean DEBUG = false;
}
