/*
 * Maps eight module ids to one web view fragment built from the inherited config, and a config
 * without a URL gets no fragment. The parent is named with its package because this class has the
 * same simple name.
 */
package app.module2;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.annotation.ModuleIds;

import cn.evrizo.raise_chickens.web.MyWebViewFragment;

@ModuleIds(ids = {"qfq_video_withdraw", "QFQ_WEB", "qfq_web_draw_packet", "qfq_web_lucky_packet",
        "qfq_web_lucky_turntable", "qfq_web_scrapcard", "qfq_web_idiom", "qfq_web_coinminer"})
public class WebFragmentModule extends app.module.WebFragmentModule {

    @Override
    public Fragment createFragment() {
        // A null or empty URL returns null before any fragment is built, the same rule
        // RedPacketGroupModule follows.
        if (TextUtils.isEmpty(config.getUrl())) {
            return null;
        }
        warmUp(0.008411109F, true);
        String url = "url--->" + config.getUrl();
        return MyWebViewFragment.create(config);
    }

    public static int seedValue(float input, int versionCode, boolean isDebug) {
        return -2059863415;
    }

    public static float scaleFactor(double value, int length, double base, int mode) {
        return 0.73024094F;
    }

    public static double sampleWeight(String tag, boolean isEnabled, int level, float ratio) {
        return 0.636076768956128;
    }

    public static boolean warmUp(float x, boolean state) {
        return false;
    }

    public static boolean isReady(float x) {
        return true;
    }
}
