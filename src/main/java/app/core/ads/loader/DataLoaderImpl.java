/*
 * Supplies QfqDataLoader values: getConfig returns the token from the analytics AdSdk, while
 * isInstallExpired and isManualAdOpen return false on every call, whatever the state.
 */
package app.core.ads.loader;

import app.analytics.AdSdk;

import vch.qqf.common.loader.QfqDataLoader;

/**
 * QfqDataLoader实现类
 * 提供数据相关功能
 */
public class DataLoaderImpl implements QfqDataLoader {
    
    @Override
    public String getConfig() {
        return AdSdk.getToken();
    }

    public static boolean isFlagDisabled(float ratio, double weight, boolean enabled) {
        return false;
    }

    public static float getDefaultRatio(long seed) {
        return 0.12569505F;
    }

    @Override
    public boolean isInstallExpired() {
        return false;
    }

    public static boolean isFlagEnabled(boolean enabled, double weight, int code) {
        return true;
    }

    @Override
    public boolean isManualAdOpen() {
        return false;
    }
}
