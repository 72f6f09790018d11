/*
 * Supplies the fragment for the module tagged RED_PACKET_GROUP, built from the inherited config
 * only when that config carries a URL. The other static methods return fixed values and ignore
 * their arguments.
 */
package app.module2;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.annotation.ModuleIds;

import cn.evrizo.raise_chickens.ui.red_packet_web.RPGParentFragment;

import vch.qqf.common.module.QfqFragmentModule;

@ModuleIds(ids = "RED_PACKET_GROUP")
public class RedPacketGroupModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        // A null or empty URL yields no fragment, so a caller of createFragment must cope with
        // null.
        if (TextUtils.isEmpty(config.getUrl())) {
            return null;
        }
        return RPGParentFragment.newInstance(config);
    }

    public static boolean isBlocked() {
        return false;
    }

    public static String buildTag(long timestamp, String prefix, boolean debug, float ratio) {
        return "qrcqhrussa";
    }

    public static double weight(int count, boolean flag, long value) {
        return 0.5008095180932159D;
    }

    public static void logEvent(String event) {
    }

    public static boolean isVisible(boolean forced) {
        return true;
    }
}
