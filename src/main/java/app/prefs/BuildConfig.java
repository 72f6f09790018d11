package app.prefs;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String libraryPackageName = "com.alibaba.android.newsharedpreferences";
  public static final String buildType = "release";
  public static final String emptyValue = "";
  public static final int versionCode = 2;
  public static final String versionName = "1.1.0";
}
