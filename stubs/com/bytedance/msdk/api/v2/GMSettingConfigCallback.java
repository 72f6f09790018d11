// Stand-in for the GroMore mediation SDK interface GMSettingConfigCallback: told when the config is loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
