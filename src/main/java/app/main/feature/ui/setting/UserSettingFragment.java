/*
 * Settings screen with its own layout that fills the shared setting list through the base
 * fragment's setupList.
 */
package app.main.feature.ui.setting;

import android.os.Bundle;

import app.main.feature.R;

/**
 * Settings screen that shows only the shared setting list.
 */
public class UserSettingFragment extends BaseSettingListFragment {

    public static UserSettingFragment newInstance() {
        // An empty bundle is set so getArguments returns a bundle instead of null.
        Bundle args = new Bundle();
        UserSettingFragment fragment = new UserSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_main_fragment_user_setting;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // setupList looks up R.id.recyclerView, so it runs once the content layout is inflated.
        setupList();
    }
}
