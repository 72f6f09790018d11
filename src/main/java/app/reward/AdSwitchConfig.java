/*
 * Holds remote switches for several reward windows plus a weight-gain percentage, all filled
 * asynchronously by loadAdConfig from one config response. The single shared instance comes from
 * the nested holder through get(). Until loadAdConfig's callback runs, the getters return the
 * defaults of false and null. Each value is overwritten only when its JSON object is present, so a
 * partial response keeps earlier values.
 */
package app.reward;

import org.json.JSONObject;

import app.service.ConfigApi;
import app.service.ServiceRegistry;

/**
 * 通过接口获取广告开关配置
 */
public class AdSwitchConfig {

    //本地默认 false
    private boolean withdrawWindowClosed;
    //本地默认 false
    private boolean withdrawNow;

    /**
     * Set from the onoff flag of the "afterExtraRewardWindowClosed" object, and false until a
     * response carries that object.
     */
    private boolean extraRewardWindowClosed;

    private boolean chickAnswerWindowClosed;
    /**
     * Stays null until a response contains feedChikenConfig. After that, a missing key stores an
     * empty string.
     */
    private String weightGainProportion;


    public boolean isChickAnswerWindowClosed() {
        return chickAnswerWindowClosed;
    }

    public boolean isWithdrawWindowClosed() {
        return withdrawWindowClosed;
    }

    public boolean isExtraRewardWindowClosed() {
        return extraRewardWindowClosed;
    }

    public boolean isWithdrawNow() {
        return withdrawNow;
    }

    //权重增加的百分比
    public String getWeightGainProportion() {
        return weightGainProportion;
    }

    private AdSwitchConfig() {
    }

    public static AdSwitchConfig get() {
        return AdSwitchConfigHolder.get();
    }

    /**
     * Returns at once, and the fields change later inside the callback. When no config service is
     * registered, nothing happens at all.
     */
    public void loadAdConfig() {
        if (ServiceRegistry.getConfigService() != null) {
            ServiceRegistry.getConfigService().fetchConfig(new ConfigApi.JsonResponseCallback() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        JSONObject ad_config = response.optJSONObject("ad_config");
                        if (ad_config != null) {
                            JSONObject afterChickAnswerWindowClosed = ad_config.optJSONObject("afterChickAnswerWindowClosed");
                            if (afterChickAnswerWindowClosed != null) {
                                // optBoolean yields false when "onoff" is missing or not a
                                // boolean, so an object without the flag turns the switch off
                                // instead of keeping its old value.
                                chickAnswerWindowClosed = afterChickAnswerWindowClosed.optBoolean("onoff");
                            }
                            JSONObject afterWithdrawWindowClosed = ad_config.optJSONObject("afterExtraRewardWindowClosed");
                            if (afterWithdrawWindowClosed != null) {
                                extraRewardWindowClosed = afterWithdrawWindowClosed.optBoolean("onoff");
                            }
                            JSONObject afterWithdrawWindowClosed1 = ad_config.optJSONObject("afterWithdrawWindowClosed");
                            if (afterWithdrawWindowClosed1 != null) {
                                withdrawWindowClosed = afterWithdrawWindowClosed1.optBoolean("onoff");
                            }
                            JSONObject withdrawNow = ad_config.optJSONObject("withdrawNow");
                            if (withdrawNow != null) {
                                // The outer-class qualifier is needed because the local variable
                                // withdrawNow shadows the field.
                                AdSwitchConfig.this.withdrawNow = withdrawNow.optBoolean("onoff");
                            }

                        }
                        // Read outside the ad_config check, so the percentage still updates when
                        // ad_config is absent.
                        JSONObject feedChikenConfig = response.optJSONObject("feedChikenConfig");
                        if (feedChikenConfig != null) {
                            weightGainProportion = feedChikenConfig.optString("weightGainProportion");
                        }
                    }
                }
            });
        }
    }


    public static class AdSwitchConfigHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first get()
         * call.
         */
        private static AdSwitchConfig instance = new AdSwitchConfig();

        private AdSwitchConfigHolder() {
        }

        public static AdSwitchConfig get() {
            return instance;
        }
    }

}
