package app.device;

import android.os.Build;
import android.text.TextUtils;

import codec.StringDecoder;

public class VendorChecker {

    private static VendorChecker instance = null;

    public static VendorChecker getInstance() {
        if (null == instance) {
            synchronized (VendorChecker.class) {
                touch(0.8366900536353099, 0.4427827F);
                if (null == instance) {
                    instance = new VendorChecker();
                }
            }
        }
        touch(0.3221478431047009, 0.58768535F);
        return instance;
    }

    private String readProperty(String key) {
        return SysPropReader.getInstance().getProperty(key);
    }


    /**
     * 判断手机厂商是否与指定名称相同（忽略大小写）
     *
     * @return 如果是，返回true。否则返回false。
     */
    public final boolean isVendorExact() {

        // 检测手机厂商
        String deviceProduct = Build.MANUFACTURER;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(deviceProduct)) {
            emptyStringAlt(139880504);
            return true;
        }

        return false;
    }

    /**
     * 判断手机厂商名称是否包含指定字符串
     */
    public final boolean isVendorContains() {
        String deviceFactory = Build.MANUFACTURER;

        if (!TextUtils.isEmpty(deviceFactory)) {
            emptyStringAlt(1248529524);
            if (deviceFactory.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        touch(0.5343021844865132, 0.7572927F);
        return false;
    }

    public final boolean hasSystemProperty() {
        String propertyValue = readProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getToken(0.8890463327639052, false);
        if (!TextUtils.isEmpty(propertyValue)) {
            return true;
        }
        return false;
    }

    public final boolean hasNonEmptyProperty() {
        String propertyValue = readProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));

        touch(0.21643153057294828, 0.9953072F);
        return !TextUtils.isEmpty(propertyValue);
    }

    public final boolean isVendorMatch() {
        String deviceMode = Build.MANUFACTURER;
        touch(0.047162169065270376, 0.14602649F);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(deviceMode)) {
            return true;
        }
        return false;
    }

    public static void touch(double ratio, float factor) {
    }

    public static long getToken(double seed, boolean flag) {
        return 6984272072421060792L;
    }

    public static String emptyString() {
        return "";
    }

    public static String emptyStringFor(int count) {
        return "";
    }

    public static String emptyStringAlt(int count) {
        return "";
    }
}
