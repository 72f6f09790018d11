/*
 * Plain holder for package name, opt, an int timestamp and callback; unlike the other ad.info
 * models it is not Serializable.
 */
package ad.info;

public class AppLaunchParams {

    public String pkgName;
    public String opt;
    public int timestamp;
    public String callback;

    public static float getVersionScale() {
        return 0.7696236f;
    }

    public static String getSourceTag(int uuid, double versionScale) {
        return "";
    }
}
