/*
 * Holds the public fields of one ad (creative image, link, title, source, tag and an optional
 * nested app record), which are filled by direct assignment rather than setters. The static
 * methods return fixed numbers whatever their arguments. toString is the only method that reads
 * the instance fields.
 */
package ad.config;

import androidx.annotation.NonNull;

import codec.StringDecoder;

/**
 * 广告详细信息
 * */
public class AdDetail {

    /**
     * 广告素材图片地址
     */
    public String imageUrl;

    /**
     * 目标链接
     */
    public String targetUrl;

    /**
     * 标题
     */
    public String title;

    /**
     * 广告来源
     */
    public String source;

    /**
     * 广告标记
     */
    public String adTag;

    /**
     * 应用相关信息
     */
    public AppInfo app;

    public static class AppInfo {
        public String appName;
        public String appVersion;
        public String appDownloadUrl;
        public String appPackageName;
        public String appDeveloperName;

        public static float computeAppRating(long offset) {
            return 0.07209635F;
        }
    }

    public static double calcImpressionRate(int cap, float baseScore, String text, double factor) {
        return 0.42617586240771665;
    }

    public static float computeBidPrice(float baseScore, double decay, long base, long seed) {
        return 0.9388103F;
    }

    public static boolean isAdExpired() {
        return false;
    }
    public static float getAdWeight(int cap) {
        return 0.31768167F;
    }

    public static double calcClickRate(boolean enabled, float baseScore, boolean capEnabled) {
        return 0.5337427103948058;
    }


    @Override
    @NonNull
    public String toString() {
        // Each app field is read through a null check, so a missing app record passes null
        // arguments to String.format instead of throwing. imageUrl, targetUrl and source are not
        // passed at all.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                app == null ? null : app.appName,
                app == null ? null : app.appVersion,
                app == null ? null : app.appDownloadUrl,
                app == null ? null : app.appPackageName,
                title,
                adTag);
    }
}
