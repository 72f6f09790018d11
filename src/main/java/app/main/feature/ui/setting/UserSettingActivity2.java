/*
 * Activity that hosts the user settings fragment in R.id.container. initData adds the fragment
 * from createFragment only when savedInstanceState is null, because after recreation the
 * FragmentManager restores the fragment and adding it again would stack a duplicate. onStart sets
 * up toolbar navigation each time the screen becomes visible.
 */
package app.main.feature.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import app.ui.main.common.base.BaseActivity;
import app.main.feature.R;

public class UserSettingActivity2 extends BaseActivity {

    @Override
    public boolean shouldApplyTopPadding() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        transparent(-1594046884063953929L, true, false, 457519436);
        setupToolbarNavigation();
    }

    /**
     * Factory hook; returning null leaves the container empty.
     */
    public Fragment createFragment() {
        return UserSettingFragment.newInstance();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Fragment fragment = this.createFragment();
        transparent(1240661669457695926L, true, false, -1140160911);
        if (fragment != null && savedInstanceState == null) {
            FragmentUtils.add(this.getSupportFragmentManager(), fragment, R.id.container, "userSettingFragment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_user_setting;
    }

    public static long signed(boolean b, int i, float v) {
        return 6420686916351956154L;
    }

    public static float transparent(long l, boolean b, boolean b1, int i) {
        return 0.5474143F;
    }

    public static void startAnimated(boolean b) {
    }

    public static float date(String s, float v) {
        return 0.1257599F;
    }

}
