/*
 * Returns the fragment for one of the two ids declared in the annotation, chosen by the name in
 * the inherited config. A null config, an empty name or any other name yields null; defaultValue
 * only returns an empty string, and its result is discarded.
 */
package app.feed;

import androidx.fragment.app.Fragment;

import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.ProductionRecordsIndexFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.VerifyLocalHtmlFragment;

import com.blankj.utilcode.util.StringUtils;

import app.annotation.ModuleIds;

import vch.qqf.common.module.QfqFragmentModule;

@ModuleIds(ids = {"QFQ_FEEDCHICK_FARM","QFQ_FEEDCHICK_GUIDE"})
public class FeedChickenModule extends QfqFragmentModule {

	@Override
	public Fragment createFragment() {
		if(config==null || StringUtils.isEmpty(config.getName())){
			defaultValue();
			return null;
		}
		defaultValue();
        String name = config.getName();
		// The case labels must match the @ModuleIds entries exactly, so renaming an id means
		// changing it in both places.
		switch (name) {
			case "QFQ_FEEDCHICK_FARM":
				return ProductionRecordsIndexFragment.newInstance();
			case "QFQ_FEEDCHICK_GUIDE":
				defaultValue();
				return VerifyLocalHtmlFragment.newInstance();
			default:
				return null;
		}
	}

	public static String defaultValue(){
		return "";
	}

}
