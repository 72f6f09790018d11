/*
 * Single shared instance that decides whether ads are skipped by reading the teenagerMode flag
 * from the custom config of the SDK info held by QfqService.
 */
package vch.qqf.common.ad;

import org.json.JSONObject;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * An ad is skipped when the custom config that the app handed to the SDK has teenager mode on.
     */
    public boolean isIgnoreAd(String adCode) {
        // adCode is not used, so every code gets the same answer.
        QfqSdkInfo sdkInfo = QfqService.getInstance().getSdkInfo();
        JSONObject customConfig = sdkInfo != null ? sdkInfo.getCustomConfig() : null;
        // A missing info, config or key, or false, returns false and ads are shown; optBoolean
        // also accepts the string "true".
        return customConfig != null && customConfig.optBoolean("teenagerMode");
    }
}
