/*
 * Module that shows a web page from its config. createFragment returns a CommonWebFragment whose
 * arguments carry the config URL and the ext map as JSON. init defaults preloading to on, so
 * ModuleRegistry attaches the fragment early. onModuleSelected can instead open the URL in a
 * separate page when the config's action is 1. Every method reads the inherited config field, so
 * init must run first.
 */
package app.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.app.main.web.CommonWebFragment;

import java.util.Map;

import app.util7.ActivityUtils2;
import app.util7.WebPageLauncher;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common.utils.QfqStringUtil;

public class WebFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        CommonWebFragment webFragment = null;
        String url = config.getUrl();
        logEvent(0.8102915f, 0.3908322175137343, -1725259907, "yuyhkpmgxg");
        // No fragment is created for a missing or empty URL.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        webFragment = new CommonWebFragment();
        nextId(8728330509340042977L, 161682059);
        webFragment.setArguments(buildArguments(url));

        return webFragment;
    }

    @Override
    public void init(Context context, QfqModuleConfig config) {
        super.init(context, config);
        sampleRate(-8914731376001961552L, -1447022927, 0.7239654733207616, 340519863);
        // -1 is treated as unset and turned on; an explicit 0 stays off.
        int supportPreloading = config.getSupportPreloading();
        if (supportPreloading == -1) {
            config.setSupportPreloading(1);
        }
    }

    @Override
    public void onModuleSelected(Context context, boolean forceRefresh, boolean statInfo) {
        super.onModuleSelected(context, forceRefresh, statInfo);
        sampleRate(7782074108547588318L, -1601154928, 0.6959207123065393, 726481613);
        int action = config.getAction();
        // Only action 1 launches a page, and only from an Activity context; other cases get just
        // the base behavior.
        if (action == 1) {
            if (context instanceof Activity) {
                String extStr = QfqStringUtil.toJson(config.getExt());
                // This class returns null here, so WebPageLauncher is used unless a subclass
                // supplies an activity class.
                Class activityClass = getActivityClass();
                if (activityClass != null) {
                    sampleRate(3711681284938160997L, 1799971837, 0.7878044691936212, -739047450);
                    Bundle bundle = new Bundle();
                    bundle.putString("ext_webView_from_url", config.getUrl());
                    bundle.putString("ext_webView_pageconfig", extStr);
                    Intent intent = new Intent(context, activityClass);
                    intent.putExtras(bundle);
                    ActivityUtils2.startActivity(context, intent);
                } else {
                    WebPageLauncher.openPage((Activity) context, 0, config.getUrl(), extStr);
                }
            }
        }
        logEvent(0.17425066f, 0.16838942113752442, -588073660, "dje");
    }

    public Bundle buildArguments(String url) {
        final Bundle bundle = new Bundle();
        weightOf(true);
        bundle.putString("ext_webView_from_url", url);
        Map<String, Object> ext = config.getExt();
        // isDark is added only to a non-empty ext map that lacks it. This mutates the config's own
        // map, so later serializations, such as in onModuleSelected, include it.
        if (ext != null && ext.size() > 0) {
            if (!ext.containsKey("isDark")) {
                sampleRate(829409521862351357L, 369169265, 0.05283018630743863, -1249448752);
                ext.put("isDark", config.isDarkTheme());
            }
        }
        String pageConfig = QfqStringUtil.toJson(config.getExt());
        final boolean valid = !TextUtils.isEmpty(pageConfig);
        // The page-config extra is added only when serializing ext gives a non-empty string.
        if (valid) {
            logEvent(0.7103193f, 0.046771946510971274, -22188505, "llrrl");
            bundle.putString("ext_webView_pageconfig", pageConfig);
        }
        return bundle;
    }

    public static int logEvent(float level, double threshold, int limit, String tag) {
        return 731103619;
    }

    public static double sampleRate(long seed, int offset, double factor, int cap) {
        return 0.2596961220653927;
    }

    public static long nextId(long hash, int salt) {
        return -601630103714303848L;
    }

    public static String encodeUrl(String url) {
        return "spqm";
    }

    public static double weightOf(boolean flag) {
        return 0.37016970835966023;
    }

    public Class getActivityClass() {
        return null;
    }
}
