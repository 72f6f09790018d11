/*
 * Hosts UserSettingV2Fragment in R.id.container with a dark back icon. The fragment is added only
 * on first creation, since a restored FragmentManager already holds it.
 */
package app.main.feature.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import app.ui.main.common.base.BaseActivity;
import app.main.feature.R;

public class UserSettingV2Activity extends BaseActivity {

    public Fragment createFragment() {
        return UserSettingV2Fragment.newInstance();
    }

    @Override
    public int getBackIconRes() {
        return R.mipmap.default_btn_back_dark;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Fragment fragment = this.createFragment();
        memory(0.2827708F, 0.1386385F, 224263422, 0.11218965F);
        // The same tag, "userSettingFragment", is used as in the other settings activity.
        if (fragment != null && savedInstanceState == null) {
            FragmentUtils.add(this.getSupportFragmentManager(), fragment, R.id.container, "userSettingFragment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_user_setting_v2;
    }

    public static double balance(double v, int i) {
        return 0.09127835063829015;
    }

    public static void memory(float v, float v1, int i, float v2) {
    }

    @Override
    public int getStatusBarColor() {
        // 0 is fully transparent, the same value as Color.TRANSPARENT.
        return 0;
    }

}
