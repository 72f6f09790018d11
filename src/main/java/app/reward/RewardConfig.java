/*
 * Turns a config value fetched by id into an ad presentation choice: a full-screen flag and the ad
 * tag to use. getInstance returns one shared instance. fullScreen and tag keep their defaults of
 * false and null until loadConfig's callback sees a recognized value.
 */
package app.reward;

import app.service.ConfigApi;
import app.service.ServiceRegistry;

import com.blankj.utilcode.util.StringUtils;

public class RewardConfig {
    public boolean fullScreen;
    private String tag;

    public static RewardConfig getInstance() {
        return RewardConfigHolder.get();
    }

    private RewardConfig() {
    }

    public String getTag() {
        return tag;
    }

    public void loadConfig(int id) {
        // An id of -1 sends no request and leaves the current values in place.
        if (id == -1) return;
        if (ServiceRegistry.getConfigService() != null) {
            ServiceRegistry.getConfigService().requestConfigById(id, new ConfigApi.ConfigResponseCallback() {
                @Override
                public void onResponse(String value) {
                    // Also guards against null, because a switch on a null string throws
                    // NullPointerException. Unrecognized values fall through the switch and leave
                    // both fields unchanged.
                    if (!StringUtils.isEmpty(value)) {
                        switch (value) {
                            case "feednpreward":
                                fullScreen = false;
                                tag = "chicken_npgetfoddernow_reward";
                                break;
                            case "feednpfullscreen":
                                fullScreen = true;
                                tag = "chicken_npgetfoddernow_fullscreen";
                                break;
                        }
                    }
                }
            });
        }
    }

    public static class RewardConfigHolder {
        private static RewardConfig instance = new RewardConfig();

        private RewardConfigHolder() {
        }

        public static RewardConfig get() {
            return instance;
        }
    }
}
