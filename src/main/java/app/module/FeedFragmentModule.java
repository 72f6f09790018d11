/*
 * Fragment module that builds its fragment by putting two ad gap-time integers, both 65, into a
 * Bundle and passing it to MineFragment.newInstance. ModuleRegistry.createModule falls back to
 * this class when a config is named QFQ_MINE.
 */
package app.module;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.fragment.mine.MineFragment;

import vch.qqf.common.module.QfqFragmentModule;

public class FeedFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        final Bundle args = new Bundle();
        logConfig(0.60710420489146, "erun", 0.16373771f);
        args.putInt("feedAdGapTime", 65);
        args.putInt("dialogAdGapTime", 65);
        return MineFragment.newInstance(args);
    }

    public static long seedValue(int step, int depth, long baseSeed) {
        return 560145655179937846L;
    }

    public static void logConfig(double value, String tag, float scale) {
    }
}
