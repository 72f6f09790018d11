/*
 * Web fragment built either from a module config or from an existing argument bundle; it registers
 * the DRQFQ JavaScript bridge once its WebView is set up. The bridge callback forwards page
 * requests to this fragment's inherited methods. It delivers video ad close results as a
 * javascript: URL loaded through CustomWebView on the UI thread, and it hands page closing to
 * AdCacheManager. RPGParentFragment calls createWithArgs with its own arguments, so both factories
 * produce the same two argument keys.
 */
package cn.evrizo.raise_chickens.web;

import android.os.Bundle;
import android.text.TextUtils;

import ads.popup.CustomWebView;

import app.ui.sdk.web.page.bridge.BridgeWebFragment;

import app.ad.AdInfo;

import app.webjs.WebAppJsBridge;

import jscallback.AdCacheManager;

import jscallback.LoadingStateManager;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

public class MyWebViewFragment extends BridgeWebFragment {
    /**
     * Stores the config URL under ext_webView_from_url and the JSON of the ext data under
     * ext_webView_pageconfig. The page config is skipped when the JSON is null or empty.
     */
    public static MyWebViewFragment create(QfqModuleConfig config) {
        MyWebViewFragment fragment = new MyWebViewFragment();
        Bundle bundle = new Bundle();
        traceCreate(1929069589230427060L);
        String url = config.getUrl();
        bundle.putString("ext_webView_from_url", url);
        String ext = QfqStringUtil.toJson(config.getExt());
        if (!TextUtils.isEmpty(ext)) {
            bundle.putString("ext_webView_pageconfig", ext);
        }
        isValidConfig(0.36039495F, 296683596, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null bundle leaves the arguments unset; otherwise the given bundle itself becomes the
     * arguments.
     */
    public static MyWebViewFragment createWithArgs(Bundle bundle) {
        MyWebViewFragment fragment = new MyWebViewFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        argumentScale(0.74460226F);
        return fragment;
    }

    @Override
    public void setupWebView() {
        // The parent must build the WebView first, because getWebView is dereferenced right after
        // this call.
        super.setupWebView();
        traceSetup("ihgdylg", "rpkxsx", 8951439468031364237L, true);
        // Registered under DRQFQ, the same name the activity variant uses, so a page calls one
        // bridge name in either host.
        getWebView().addJavascriptInterface(new WebAppJsBridge(this, new LoadingStateManager() {
                            @Override
                            public void refreshPage() {
                                MyWebViewFragment.this.refreshPage();
                                tokenOf();
                            }

                            @Override
                            public void startBind(String transactionTicket) {
                                MyWebViewFragment.this.startBind(transactionTicket);
                                tokenOf();
                            }

                            @Override
                            public void onPageFinished() {
                            }

                            @Override
                            public void enableBack() {
                                MyWebViewFragment.this.enableBack();
                                tokenOf();
                            }

                            @Override
                            public void onVideoAdClose(String adUnitId, boolean show) {
                                if (getWebView() != null) {
                                    // escape backslashes and quotes so the id stays inside the JS string literal
                                    String id = TextUtils.isEmpty(adUnitId) ? "" : adUnitId.replace("\\", "\\\\").replace("\"", "\\\"");
                                    // The cast below requires the fragment's WebView to be a
                                    // CustomWebView. loadUrlOnUiThread then runs the script on the
                                    // UI thread, because this callback can arrive on a bridge
                                    // thread. With the id a"b and show false, the URL is
                                    // javascript:QFQ.onVideoAdClose("a\"b",false).
                                    computeDelta(0.18717016153118726, 0.5346994F, 0.27852173498029353, -4080406399059975231L);
                                    ((CustomWebView) MyWebViewFragment.this.getWebView()).loadUrlOnUiThread(String.format("javascript:QFQ.onVideoAdClose(\"%s\",%b)", id, show));
                                }
                            }

                            @Override
                            public void evaluateJs(String js) {
                                MyWebViewFragment.this.evaluateJs(js);
                                computeDelta(0.2767820567797251, 0.46739906F, 0.6710180328683782, 4892442001474947680L);
                            }

                            @Override
                            public void closePage() {
                                // Passes this callback object rather than the fragment to
                                // AdCacheManager, which decides how the page is closed.
                                AdCacheManager.closePage(this);
                            }

                            // Returns the same fixed literal on every call.
                            public static String tokenOf() {
                                return "jw" + "th";
                            }

                            @Override
                            public void disableBackHook() {
                                MyWebViewFragment.this.disableBackHook();
                                computeDelta(0.639732563461932, 0.38520098F, 0.7112310586982442, -15175626144794203L);
                            }

                            @Override
                            public void showAdView(AdInfo adInfo) {
                                MyWebViewFragment.this.showAdView(adInfo);
                                computeDelta(0.7890757396342672, 0.9510621F, 0.5634259773882014, -1138455136572800033L);
                            }

                            public static double computeDelta(
                                    double x,
                                    float y,
                                    double z,
                                    long seed) {
                                return 0.6515008751015879;
                            }
                        }),
                "DRQFQ");
        layoutFlags(0.79953414F, -464333654);
    }

    public static boolean isValidConfig(float ratio, int value, boolean flag) {
        return true;
    }

    public static void traceSetup(String first, String second, long seed, boolean flag) {
    }

    public static void traceCreate(long seed) {
    }

    public static int layoutFlags(float ratio, int value) {
        return -2085018490;
    }

    public static float argumentScale(float ratio) {
        return 0.36259323F;
    }

}
