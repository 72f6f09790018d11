/*
 * Module registered for one id that always returns a new RaiseChickFragment without reading the
 * config; its static helpers return fixed values whatever their arguments.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;

import app.annotation.ModuleIds;

import vch.qqf.common.module.QfqFragmentModule;

@ModuleIds(ids = "QFQ_FEEDCHICK")
public class RaiseChickenModule extends QfqFragmentModule {

	public static boolean isEnabled(String s, double d, long l, long nowL) {
        return true;
	}

	public static int getFlags(boolean enabled, float r1, float r2, boolean enabled2) {
        return -863374450;
	}

	public static long getSeed(String s, int i, int r1) {
        return 2668412611005329256L;
	}

	@Override
	public Fragment createFragment() {
		// A fresh fragment is made on every call, unlike the sibling module, which checks the
		// config name first.
		return RaiseChickFragment.newInstance();
	}

}
