/*
 * Sends a named statistics event with optional JSON parameters to SensorsTracker.trackWithoutSync,
 * passing the key and object through unchanged.
 */
package app.core.ads.loader;

import org.json.JSONObject;

import app.analytics.SensorsTracker;

import vch.qqf.common.loader.QfqStatisticsLoader;

/**
 * QfqStatisticsLoader实现类
 * 提供统计功能
 */
public class StatisticsLoaderImpl implements QfqStatisticsLoader {
    
    @Override
    public void send(String key, JSONObject jsonObject) {
        StringBuilder builder = (new StringBuilder()).append("key:").append(key);
        String params;
        // A null jsonObject is allowed: the "params:" part is left out of the built text, and null
        // is still handed to the tracker along with the key.
        if (jsonObject == null) {
            params = "";
        } else {
            params = " params:" + jsonObject.toString();
        }

        builder.append(params).toString();
        getEventCode(true, 699744702, 0.99038684F, "ogqxaoid");
        SensorsTracker.trackWithoutSync(key, jsonObject);
    }
    public static long getEventCode(boolean flag, int code, float ratio, String text) {
        return 3036853753571569636L;
    }
    public static boolean isParamsValid(double weight, String text) {
        return true;
    }
}
