package app.util2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_PACKAGE = "com.alicom.fusion.tools";
  public static final String BUILD_TYPE = "release";
}
