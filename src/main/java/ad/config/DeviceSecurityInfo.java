/*
 * Gathers the results of device checks into one object: a hash string, an opt string, the OS
 * version, boolean flags for accessibility, root, hook, Xposed, USB debugging, charging, emulator,
 * VPN and Wi-Fi, plus accessibility-service details and Xposed findings. It only stores what
 * callers set and performs no check itself. Unset booleans read false and unset lists read null,
 * so a false flag alone doesn't show that a check ran.
 */
package ad.config;

import java.util.List;

/**
 * 设备安全信息
 */
public class DeviceSecurityInfo {

    /**
     * Stored as given; no length or hex format is checked.
     */
    private String md5;
    private String opt;
    /**
     * Plain int with no range check; 0 is also what an unset value reads as.
     */
    private int osVersion;
    //是否存在无障碍服务
    private boolean isAccessibility;
    //是否root
    private boolean isRoot;
    //是否存在Hook服务
    private boolean isHook;
    //是否在Xposed环境中
    private boolean runInXposed;
    //是否开启了USB调试
    private boolean isUsbDebug;
    /**
     * Like the flags above, each is read through isX() and written through setX(), with the is
     * prefix dropped from the setter name.
     */
    private boolean isCharging;
    private boolean isSimulator;
    private boolean isVpn;
    private boolean isWifi;

    /**
     * Per-service details, independent of the isAccessibility flag; the two can disagree unless
     * the caller sets them together.
     */
    private List<AccessibilityInfo> accessibilityServices;
    /**
     * Free-text findings, stored and returned by reference.
     */
    private List<String> xposedInfo;

    public List<AccessibilityInfo> getAccessibilityServices() {
        return accessibilityServices;
    }

    public String getMd5() {
        return md5;
    }

    public String getOpt() {
        return opt;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public List<String> getXposedInfo() {
        return xposedInfo;
    }

    public boolean isAccessibility() {
        return isAccessibility;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public boolean isHook() {
        return isHook;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public boolean isRunInXposed() {
        return runInXposed;
    }

    public boolean isSimulator() {
        return isSimulator;
    }

    public boolean isUsbDebug() {
        return isUsbDebug;
    }

    public boolean isVpn() {
        return isVpn;
    }

    public boolean isWifi() {
        return isWifi;
    }

    public void setAccessibility(boolean accessibility) {
        isAccessibility = accessibility;
    }

    public void setAccessibilityServices(List<AccessibilityInfo> accessibilityServices) {
        this.accessibilityServices = accessibilityServices;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    public void setHook(boolean hook) {
        isHook = hook;
        markerStamp("hwphf", -3792318609691544105L, -3613282546704446432L);
    }

    public void setMd5(String md5) {
        this.md5 = md5;
        markerStamp("tkn", 6806521153092908097L, -6730350844935008287L);
    }

    public void setOpt(String opt) {
        this.opt = opt;
        markerStamp("jdtpyaf", -8703211858810792903L, -8905759943487098220L);
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setRoot(boolean root) {
        isRoot = root;
    }

    public void setRunInXposed(boolean runInXposed) {
        this.runInXposed = runInXposed;
    }

    public void setSimulator(boolean simulator) {
        isSimulator = simulator;
    }

    public void setUsbDebug(boolean usbDebug) {
        isUsbDebug = usbDebug;
        markerStamp("kadgifs", -1164912227074984066L, 414640467922580355L);
    }

    public void setVpn(boolean vpn) {
        isVpn = vpn;
        markerId(651529721, 0.7275727F);
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
        markerStamp("ujetfp", -6816457308909521845L, -2971379484238090630L);
    }

    public void setXposedInfo(List<String> xposedInfo) {
        this.xposedInfo = xposedInfo;
        markerId(-1198115076, 0.9428807F);
    }

    /**
     * Empty static helper; setHook, setMd5, setOpt, setUsbDebug and setWifi call it after
     * assigning, with arguments that affect nothing.
     */
    public static void markerStamp(String text, long first, long second) {}

    /**
     * Returns a fixed long; setVpn and setXposedInfo ignore it.
     */
    public static long markerId(int value, float ratio) {
        return 1647388494531513410L;
    }

    /**
     * Details of one accessibility service: whether it is enabled, its app and package, the
     * service name and a description. Static nested, so it needs no DeviceSecurityInfo instance.
     */
    public static class AccessibilityInfo {
        private boolean isEnabled;
        private String appName;
        private String serviceName;
        private String packageName;
        private String desc;

        public boolean isEnabled() {
            return isEnabled;
        }

        public String getAppName() {
            return appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getServiceName() {
            return serviceName  ;
        }

        public String getDesc() {
            return desc;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
            markerName(-1059826114, "pihqdsr", -5171474267444842656L, -193978853);
        }

        public void setAppName(String appName) {
            this.appName = appName;
            markerName(-530878437, "ytritrflq", -3008470804159475461L, 1870629250);
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            markerName(-1786069345, "yfiilsi", 2360680911119827067L, -1279411630);
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
            markerName(-476955292, "sjanksemsi", 4568233718741872235L, 704303263);
        }

        /**
         * Returns a fixed string regardless of input; four of the five setters call it and drop
         * the result, setServiceName being the one that doesn't.
         */
        public static String markerName(int first, String text, long value, int second) {
            return "ebvm";
        }
    }
}
