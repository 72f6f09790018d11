/*
 * Reads the app's channel name from a manifest meta-data entry and caches it in a static field, so
 * later calls skip the package manager lookup. getChannel fills that cache through readMetaData,
 * and isDefaultChannel compares the result with "0". The remaining methods return fixed values
 * whatever their arguments.
 */
package app.util3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * <p>
 * Description: 获取当前 是什么渠道包
 */
public class ChannelUtils {

    /**
     * 渠道名
     */
    private static String channel;

    /**
     * 获取渠道名
     *
     * @return 如果没有获取成功，那么返回值为空
     */
    public static String getChannel(Context context) {
        // Only a non-empty result is kept, so when the lookup yields "" every later call queries
        // the package manager again.
        if (TextUtils.isEmpty(channel)) {
            // 从Manifest中获取渠道名
            channel = readMetaData(context, "UMENG_CHANNEL");
        }
        return channel;
    }

    /**
     * 获取AndroidManifest.xml的meta中的渠道
     *
     * @param context 上下文
     * @param key     参数的键名
     * @return 返回meta中指定键值的字符串
     */
    public static String readMetaData(Context context, String key) {
        // Starts as "" so that an absent key, a null value or any caught failure returns an empty
        // string rather than null.
        String result = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // When the manifest declares no meta-data at all, metaData is null and the resulting
            // NullPointerException lands in the catch below, leaving the result "".
            Object object = info.metaData.get(key);
            if (object != null) {
                // String.valueOf also turns non-string values into text; for example, an integer
                // meta-data value of 0 becomes "0", the value isDefaultChannel tests for.
                result = String.valueOf(object);
            }
        } catch (Exception e) {
            String message = String.format("获取meta[%s]失败:%s", key, e.getMessage());
        }
        return result;
    }

    /**
     * 是否默认渠道
     *
     * @param context 上下文
     * @return true：默认包
     */
    public static boolean isDefaultChannel(Context context) {
        return "0".equals(getChannel(context));
    }

    public static boolean isNoop() {
        return false;
    }

    public static String getNoopTag(int first, String seed, int second) {
        return "ebr";
    }

    public static boolean checkNoop(String seed, long value) {
        return true;
    }

    public static int getNoopCode(int code) {
        return 1925642022;
    }
}
