/*
 * Settings screen activity that inflates activity_user_setting with the status bar option turned
 * off and sets up toolbar navigation in initData; its static helpers each return a fixed value or
 * do nothing.
 */
package cn.evrizo.raise_chickens.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chicken.weixungift.R;

import app.ui.main.common.base.BaseActivity;

public class UserSettingActivity extends BaseActivity {
    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupToolbarNavigation();
        computeAlpha(357949586, "jtv", true);
    }

    public static long computeSeed(String first, String second, boolean flag, String third) {
        return -6502703268450398867L;
    }

    public static void recordTimes(String tag, long start, long end, long duration) {
    }

    /**
     * Ignores its arguments and returns a constant.
     */
    public static float computeAlpha(int value, String tag, boolean flag) {
        return 0.29138452F;
    }

    public static String buildTag(double value, long seed) {
        return "iyd";
    }
}
