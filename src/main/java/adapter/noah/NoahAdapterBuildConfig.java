/*
 * Compile-time constants for this adapter build; debug is off both in the DEBUG constant and in
 * isDebugEnabled.
 */
package adapter.noah;

public final class NoahAdapterBuildConfig {
  public static final String SDK_PACKAGE_NAME = "com.sdk.noah_adapter";
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String VERSION_NAME = "1.0.0";

  public static boolean isDebugEnabled() {
    return false;
  }
}
