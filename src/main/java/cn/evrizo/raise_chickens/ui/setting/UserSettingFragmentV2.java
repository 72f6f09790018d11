/*
 * Extends the shared user settings list with a teenager mode entry. loadItems appends the entry
 * after the parent's items, but only when an ad configuration check passes. handleItemClick lets
 * the parent try every action first. It opens TeenagersOpenStatusActivity for the entry's action
 * only when the parent did not consume it.
 */
package cn.evrizo.raise_chickens.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;

import com.blankj.utilcode.util.StringUtils;
import com.chicken.weixungift.R;
import com.tencent.mmkv.MMKV;

import app.main.feature.ui.setting.UserSettingFragment;

import app.coin.ConfigItem;

import app.analytics.AdSdk;
import app.analytics.Services;

public class UserSettingFragmentV2 extends UserSettingFragment {
    private final static String TAG = UserSettingFragmentV2.class.getSimpleName();

    //自定义项
    public static UserSettingFragmentV2 newInstance2() {
        Bundle args = new Bundle();
        defaultScale();
        UserSettingFragmentV2 fragment = new UserSettingFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadItems() {
        super.loadItems();
        defaultScale();
        String appId = AdSdk.getAppId();
        // Requires an app id equal to the literal "0" and an enabled ad service; otherwise the
        // list stays exactly as the parent built it.
        if (!StringUtils.isEmpty(appId) && appId.equals("0")) {
            if (Services.getAdService().isEnabled()) {
                items.add(new ConfigItem("青少年模式", "teenagers_mode", R.drawable.user_teenagers_icon, ""));
            }
        }
        defaultScale();
    }

    @Override
    public boolean handleItemClick(String action) {
        boolean handle = super.handleItemClick(action);
        defaultScale();

        //判断当前的青少年模式是否开启
        if (!handle) {
            switch (action) {
                case "teenagers_mode":
                    defaultScale();
                    //判断当前是否已经存在青少年模式
                    final boolean isSetPassword = !StringUtils.isEmpty(MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
                    defaultScale();
                    Intent intent = new Intent(getContext(), TeenagersOpenStatusActivity.class);
                    intent.putExtra("status", isSetPassword ? 1 : 0);
                    startActivity(intent);
                    // Marks the action as consumed, so the returned value tells the caller this
                    // click was handled here.
                    handle = true;
                    break;
            }
        }
        defaultScale();
        return handle;
    }

    public static float defaultScale() {
        return 0.3627627F;
    }

}
