/*
 * Compile-time defaults that are inlined into any code that reads them, so changing one requires
 * recompiling its users.
 */
package app.constants;

public final class Defaults{
    public static final boolean DEFAULT_ENABLED = false;
    public static final int DEFAULT_VERSION = 1;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_ID = "";
}
