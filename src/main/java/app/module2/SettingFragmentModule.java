/*
 * Supplies the user settings fragment for the module tagged QFQ_SETTING. Unlike the web and red
 * packet modules, it reads nothing from the config and has no null branch.
 */
package app.module2;

import androidx.fragment.app.Fragment;

import app.annotation.ModuleIds;

import cn.evrizo.raise_chickens.ui.setting.UserSettingFragmentV2;

import vch.qqf.common.module.QfqFragmentModule;

@ModuleIds(ids = "QFQ_SETTING")
public class SettingFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return UserSettingFragmentV2.newInstance2();
    }

    /**
     * Does nothing with its arguments, just as buildLabel, score and scoreDefault return constants
     * whatever they are given.
     */
    public static void prepareSession(float ratio, long startTime) {
    }

    public static String buildLabel(boolean isValid, String value, float ratio) {
        return "egonuycqw";
    }

    public static double score(boolean isDebug) {
        return 0.27214324242876176D;
    }

    public static double scoreDefault() {
        return 0.1706136900961971D;
    }
}
