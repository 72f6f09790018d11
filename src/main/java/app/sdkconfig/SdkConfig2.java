/*
 * Build constants for a library module, covering build type, a debug flag set to false, the
 * package name, and the SDK name and version fields.
 */
package app.sdkconfig;

public final class SdkConfig2 {
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
   public static final String LIBRARY_PACKAGE_NAME = "com.alipay.sdk";
   @Deprecated
   public static final String PACKAGE_NAME_DEPRECATED = "com.alipay.sdk";
   public static final String SDK_NAME = "alipaySdk";
   public static final String SDK_NAME_SUFFIX = "";
   public static final String SDK_SNAPSHOT_BUILD = "";
   public static final String SDK_VERSION = "15.8.16";
   public static final int SDK_VERSION_CODE = 1;
   public static final String VERSION_NAME = "15.8.16";
}
