package app.ui.fragment.mine;

import android.os.Bundle;

import com.chicken.weixungift.R;

import java.util.ArrayList;

import app.coin.ConfigItem;
import app.sdk.reward.activity.UserCenterFragment;

/**
 * The "mine" tab: the user center with its menu, task panel and feed ad. It keeps no cache of
 * its own, so the menu comes from the coin center's live items.
 */
public class MineFragment extends UserCenterFragment {

    public static MineFragment newInstance(Bundle args) {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_main_fragment_mine;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public ArrayList<ConfigItem> loadCachedItems() {
        return null;
    }
}
