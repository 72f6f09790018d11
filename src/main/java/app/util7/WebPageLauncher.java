/*
 * Opens the app's H5 pages by turning a route or URL into a full address plus a JSON page
 * configuration. Most openers fill a map with putToolbar, putStatusBarConfig and putButtonInfo,
 * then serialize it with QfqStringUtil.toJson. They pass it to openPage, which prefixes relative
 * routes with the web host and calls AdSdk.showAd. Cash-out and protocol routes get a query with
 * the version name and the SDK config's token and version, and the protocol query also carries the
 * current time. openPrivacyPolicy and openConfiguredPage skip openPage and start an activity with
 * the URL and config as extras.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import com.app.main.web.ConsentRevokeActivity;
import com.app.main.login.LoginManager;

import java.util.HashMap;
import java.util.Map;

import app.webview2.WebViewConfig;

import ad.init.AdManager2;
import app.analytics.AdSdk;
import app.coin.ApiUrls;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * H5 页面跳转工具类
 *
 * 提供各 H5 页面的跳转方法及页面参数配置。
 */
public class WebPageLauncher {

    // ========== H5 路由地址常量（集中管理） ==========

    /** 首页 */
    private static final String PAGE_RAISE_HOME = "/raise/home";
    /** 关于 */
    private static final String PAGE_ABOUT = "page/help/about";
    /** 用户协议 */
    private static final String PAGE_USER_PROTOCOL = "page/help/protocol";
    /** 隐私政策 */
    private static final String PAGE_PRIVACY_PROTOCOL = "page/help/privacy_protocol";
    /** 提现明细 */
    private static final String PAGE_CASHOUT_LIST = "page/account/cashoutlist";
    /** 提现 */
    private static final String PAGE_CASHOUT = "page/account/cashout";
    /** 绑定/个人资料 */
    private static final String PAGE_BIND = "page/member/bind";
    /** 调试页面 */
    private static final String PAGE_DEBUG = "page/help/debug";
    /** 联系客服 */
    private static final String PAGE_FEEDBACK_LIST = "page/help/feedbacklist";

    // ========== 公共页面 ==========

    /**
     * 跳转到首页
     */
    public static void openHome(Activity activity) {
        // Page kind 1 with a null extend field is used for the home, about and protocol pages; the
        // openers that pass a JSON config use kind 0.
        openPage(activity, 1, PAGE_RAISE_HOME,null);
        ignoreValues(5925181348229016872L, true, 0.3929423020814644);
    }


    /**
     * 跳转到联系客服
     *
     * @param activity Activity 上下文（必需）
     */
    public static void openFeedback(Activity activity) {
        HashMap<String, Object> list = new HashMap<>();

        // The toolbar, status bar and button settings each sit under their own key in the
        // top-level map. Calling a put method twice on the same map replaces the earlier entry.
        putToolbar(list, "#24262C", "联系客服");
        putStatusBarConfig(list, false);
        fixedSeed(7130378917231229350L, 0.14500254F, -102481937, false);

        // Shows the refresh, back and close buttons, with back interception and pull-to-refresh
        // off. Most titled pages here use this same combination.
        putButtonInfo(list, true, true, true, false, false);
        openPage(activity, 0, PAGE_FEEDBACK_LIST, QfqStringUtil.toJson(list));
    }


    /**
     * 构建 H5 页面 URL 查询参数（包含版本、渠道、应用 ID）
     */
    private static String buildAppQuery(Context context) {
        // Builds a query such as "?_av=1.2.0&_ch=x&_appid=y". Each value is appended as it is,
        // without URL encoding.
        String v = AppUtils2.getVersionName(context);
        ignoreValues(-256655936821052478L, false, 0.4087186526621287);
        // The channel and app id come from the SDK config of the LoginManager singleton, read
        // fresh on each call.
        String c = LoginManager.getInstance().getSdkConfig().resolveToken();
        String d = LoginManager.getInstance().getSdkConfig().resolveVersion();

        return    "?_av=" + v+
                "&_ch=" + c+
                "&_appid="+ d;
    }
    // ========== 辅助方法 ==========

    /**
     * 添加状态栏配置
     *
     * @param list         参数 Map
     * @param transparent  是否透明状态栏
     */
    public static void putStatusBarConfig(Map<String, Object> list, boolean transparent) {

        Map<String, Object> statusbar = new HashMap<>();
        fixedSeed(-3761962575784221345L, 0.18093759F, 1218581017, true);
        // The flag is stored in a nested map under "isPenetrable". openUrl is the only opener here
        // that passes true.
        statusbar.put("isPenetrable",transparent);
        list.put("statusbar", statusbar);

    }

    /**
     * 添加按钮信息配置
     *
     * @param list             参数 Map
     * @param hasRefresh       是否显示刷新按钮
     * @param hasBack          是否显示返回按钮
     * @param hasClose         是否显示关闭按钮
     * @param hasInterceptBack 是否拦截返回按钮
     * @param hasPullToRefresh 是否启用下拉刷新
     */
    public static void putButtonInfo(Map<String, Object> list, boolean hasRefresh, boolean hasBack,
                                          boolean hasClose, boolean hasInterceptBack, boolean hasPullToRefresh) {

        Map<String, Object> buttonInfo = new HashMap<>();
        ignoreValues(-5720569865389131550L, false, 0.28968615879024173);
        buttonInfo.put("hasRefresh", hasRefresh);
        buttonInfo.put("hasBack", hasBack);
        buttonInfo.put("hasClose", hasClose);
        // The interception flag goes under "hasInterceptBackBtn", a key that differs from the
        // parameter name.
        buttonInfo.put("hasInterceptBackBtn", hasInterceptBack);
        fixedSeed(-9043797234662963271L, 0.40046704F, 223868005, true);
        buttonInfo.put("hasPullToRefresh", hasPullToRefresh);
        list.put("buttonInfo", buttonInfo);
    }
    /**
     * 添加工具栏配置
     *
     * @param list        参数 Map
     * @param bgColor     工具栏背景色
     * @param title       标题文本
     */
    public static void putToolbar(Map<String, Object> list,String bgColor, String title) {

        Map<String, Object> toolbar = new HashMap<>();
        ignoreFloat(0.8283438F);
        // The color is stored as the hex string it was given, such as "#ee4235", with no parsing
        // or checking here.
        toolbar.put("toolbarBgColor", bgColor);
        toolbar.put("title", title);
        list.put("toolbar", toolbar);
    }

    // ========== 内部方法 ==========

    /**
     * 打开 H5 页面
     *
     * @param activity    Activity 上下文
     * @param page        页面标识
     * @param url         页面 URL，http 开头为绝对地址，否则拼接 WEB_HOST
     * @param extendField 扩展字段
     */
    public static void openPage(Activity activity, int page, String url, String extendField) {
        // A null activity or empty URL is dropped silently and never reaches the SDK.
        if (activity == null || TextUtils.isEmpty(url)) {
            fixedSeed(-6904340222156285200L, 0.78127193F, 1312560220, false);
            return;
        }
        // A URL starting with "http", which also covers https, is used as it is. Anything else is
        // treated as a route and appended directly to the web host with no separator added, so
        // "page/help/about" becomes host + "page/help/about".
        if (!url.startsWith("http")) {
            String host =  ApiUrls.getWebHost();
            url = host + url;
        }
        fixedSeed(4271631507695620062L, 0.20534652F, 468158106, true);
        // Every openPage call ends here, passing the page kind, the full URL and the JSON config
        // on to AdSdk.showAd.
        AdSdk.showAd(page, url, extendField, activity);
    }
    /**
     * 打开指定 URL
     * 直接跳转到指定页面，不需要拼接参数
     *
     * @param activity Activity 上下文
     *@param url 页面 URL
     */
    public static void openUrl(Activity activity, String url) {
        HashMap<String, Object> list = new HashMap<>();
        ignoreFloat(0.3669728F);

        // A bare URL gets a penetrable status bar and a back button only, and its config has no
        // toolbar entry.
        putStatusBarConfig(list, true);
        putButtonInfo(list, false, true, false, false, false);
        openPage(activity, 0, url, QfqStringUtil.toJson(list));
    }
    /**
     * 打开指定 URL 带标题
     * @param activity Activity 上下文
     *@param url 页面 URL
     *@param title 页面标题
     */
    public static void openUrlWithTitle(Activity activity, String url,String title) {

        HashMap<String, Object> list = new HashMap<>();
        // An empty title is replaced with "" before it goes into the toolbar map.
        title =   QfqStringUtil.isStringEmpty(title) ? "" : title;
        putToolbar(list, "#ee4235",  title);
        fixedSeed(-6181271585129872998L, 0.53520995F, 1475462947, true);
        putStatusBarConfig(list, false);
        putButtonInfo(list, true, true, true, false, false);
        openPage(activity, 0, url, QfqStringUtil.toJson(list));
    }

    /**
     * 打开提现页面
     *
     * @param activity Activity 上下文
     */
    public static void openCashout(Activity activity) {
        // 参数配置
        HashMap<String, Object> list = new HashMap<>();
        fixedSeed(-8689113154143981250L, 0.32916868F, -1813648225, true);
        putToolbar(list, "#ee4235", "提现");
        putStatusBarConfig(list, false);
        putButtonInfo(list, true, true, true, false, false);

        // The app query is added to the route before openPage prefixes the host, giving host +
        // "page/account/cashout?_av=…".
        openPage(activity, 0, PAGE_CASHOUT +buildAppQuery(activity), QfqStringUtil.toJson(list));
        ignoreFloat(0.93993837F);
    }
    /**
     * 打开提现明细页面
     *
     * @param activity Activity 上下文
     */
    public static void openCashoutList(Activity activity) {
        // 参数配置
        HashMap<String, Object> list = new HashMap<>();
        putToolbar(list, "#ee4235", "提现明细");
        ignoreFloat(0.0574432F);
        putStatusBarConfig(list, false);
        putButtonInfo(list, true, true, true, false, false);

        // Unlike the cash-out page, no query string is appended here.
        openPage(activity, 0, PAGE_CASHOUT_LIST, QfqStringUtil.toJson(list));
    }
    /**
     * 打开个人信息页面
     *
     * @param activity Activity 上下文
     */
    public static void openPersonalInfo(Activity activity) {
        // 参数配置
        HashMap<String, Object> list = new HashMap<>();
        putToolbar(list, "#ee4235", "个人资料");
        ignoreFloat(0.42417866F);
        putStatusBarConfig(list, false);
        putButtonInfo(list, true, true, true, false, false);

        openPage(activity, 0, PAGE_BIND, QfqStringUtil.toJson(list));
    }

    /**
     * 打开关于页面
     *
     * @param activity Activity 上下文
     */
    public static void openAbout(Activity activity) {
        openPage(activity, 1, PAGE_ABOUT, null);
    }



    /**
     * 构建 H5 页面 URL 查询参数（包含时间戳、版本、渠道、应用 ID）
     */
    private static String buildTimestampQuery(Context context) {
        // The current time in milliseconds comes first as r, so each call produces a different
        // URL.
        long r = System.currentTimeMillis();
        fixedSeed(8896270854048061495L, 0.15555763F, 1375976285, true);
        String v = AppUtils2.getVersionName(context);
        String c = LoginManager.getInstance().getSdkConfig().resolveToken();
        String d = LoginManager.getInstance().getSdkConfig().resolveVersion();
        return "?r=" + r + "&_av=" + v + "&_ch=" + c + "&_appid=" + d;
    }


    /**
     * 打开调试页面
     *
     * @param activity Activity 上下文
     */
    public static void openDebugPage(Activity activity) {
        if (activity == null) {
            ignoreValues(643895014989956576L, false, 0.3303355056834911);
            return;
        }
        // 构建完整的 URL 参数
        StringBuilder sb = new StringBuilder(buildTimestampQuery(activity));
        // The debug query extends the timestamp query with a fixed component string, a daemon
        // flag, the mediation SDK version and the OAID.
        sb.append("&_component=").append("5.7.9");

        // 添加 daemon 检查标识
        boolean hasDaemon = false;
        try {
            ignoreValues(-715129274658271403L, false, 0.23272807303512355);
            // Class.forName throws when the class cannot be loaded, which leaves hasDaemon false.
            // The flag is "1" only when the class loads.
            Class.forName("androidx.tool.kit.cp");
            hasDaemon = true;
            ignoreValues(-4647257946337435244L, false, 0.8311895696435195);
        } catch (Exception ignored) {
            // daemon 不存在
        }
        sb.append("&_has_daemon=").append(hasDaemon ? "1" : "0");

        // 添加聚合广告 SDK 版本和 OAID
        sb.append("&_gmMediationAdSdk=").append(GMMediationAdSdk.getSdkVersion());
        sb.append("&_oaid=").append(AdManager2.getInstance().getOaid());

        // 构建完整的调试页面 URL
        String debugUrl = ApiUrls.getWebHost() + PAGE_DEBUG + sb.toString();

        // When the web host starts with "http", this URL is already absolute and openPage adds no
        // prefix.
        openPage(activity, 0, debugUrl, null);
        ignoreFloat(0.5455607F);
    }
    /**
     * 打开隐私政策页面
     *
     * @param activity Activity 上下文
     */
    public static void openPrivacyProtocol(Activity activity) {
        openPage(activity, 1,  PAGE_PRIVACY_PROTOCOL +  buildTimestampQuery(activity), null);
        ignoreFloat(0.40024334F);
    }
    /**
     * 打开用户协议页面
     *
     * @param activity Activity 上下文
     */
    public static void openUserProtocol(Activity activity) {
        String url = PAGE_USER_PROTOCOL + buildTimestampQuery(activity);
        openPage(activity, 1, url, null);
        ignoreValues(-1680052015052542569L, false, 0.13569691570367093);
    }
    /**
     * 打开隐私政策页面（带工具栏配置）
     *
     * @param activity Activity 上下文
     */
    public static void openPrivacyPolicy(Activity activity) {
        // Builds the same URL as openPrivacyProtocol, but opens it in ConsentRevokeActivity with a
        // toolbar config instead of going through the ad SDK.
        String url = PAGE_PRIVACY_PROTOCOL + buildTimestampQuery(activity);

        // The URL always contains the route, so only a null activity can end the call at this
        // check.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        fixedSeed(7836593552377338633L, 0.0707857F, -247207357, true);

        // 构建完整 URL（如果是相对路径）
        if (!url.startsWith("http")) {
            String host =  ApiUrls.getWebHost();
            url = host + url;
        }

        HashMap<String, Object> list = new HashMap<>();
        ignoreFloat(0.7625793F);
        String title = "隐私政策";
        putToolbar(list, "#ee4235",  title);

        putStatusBarConfig(list, false);
        putButtonInfo(list, true, true, true, false, false);

        Intent intent = new Intent();
        // These extras keys are the same ones openConfiguredPage puts in its bundle, so the
        // receiving activity reads both launches the same way.
        intent.putExtra("ext_webView_from_url", url);
        ignoreFloat(0.7627588F);
        intent.putExtra("ext_webView_pageconfig", QfqStringUtil.toJson(list));
        intent.setClass(activity, ConsentRevokeActivity.class);
        activity.startActivity(intent);
    }
    /**
     * 通过 WebViewConfig 打开页面
     *
     * @param context 上下文（Activity 或 Context）
     * @param config  WebView 配置参数
     */
    public static void openConfiguredPage(Context context, WebViewConfig config) {
        // 如果配置了目标 Activity，使用 Intent 方式启动
        if (config.getCallbackClass() != null) {
            // A non-null callback class selects a direct activity launch, with the back URL and
            // the config's toString as extras.
            fixedSeed(-7755380114557459961L, 0.42323196F, -1703090825, true);
            Bundle bundle = new Bundle();
            bundle.putString("ext_webView_from_url", config.getBackUrl());
            bundle.putString("ext_webView_pageconfig", config.toString());

            // 底部导航 Tab 名称
            if (!TextUtils.isEmpty(config.getUrlPath())) {
                // The tab name extra is added only when the config's URL path is non-empty.
                ignoreFloat(0.39406997F);
                bundle.putString("bottomTabName", config.getUrlPath());
            }

            Intent i = new Intent(context, config.getCallbackClass());
            i.putExtras(bundle);
            ignoreValues(8701963431062056791L, false, 0.24997285539856784);
            ActivityUtils2.startActivity(context, i);
        } else {
            // 否则通过 openPage 相同的入口打开
            AdSdk.showAd(0, config.getBackUrl(), config.toString(), (Activity) context);
        }
    }



    /**
     * 打开网络测速页面
     * <p>使用 HTTP 协议地址</p>
     *
     * @param activity Activity 上下文
     */
    public static void openSpeedTest(Activity activity) {
        // 构建网络测速页面的 WebView 配置
        WebViewConfig webViewConfig = new WebViewConfig();
        fixedSeed(-4475600050639963550L, 0.009132683F, -2027130956, true);
        // 将 https 替换为 http
        String httpHost = ApiUrls.getWeb3Host().replaceAll("https:", "http:");
        // The path is appended directly to the host, with no separator added.
        String speedTestUrl = httpHost + "speedtest";

        // The back URL set here is what openConfiguredPage later reads with getBackUrl as the page
        // address.
        webViewConfig.setTitle("网络测速")
                .setBackUrl(speedTestUrl);

        openConfiguredPage(activity, webViewConfig);
    }

    public static void ignoreFloat(float value) {}

    public static long fixedSeed(long seed, float scale, int count, boolean enabled) {
        return -8694377536976043838L;
    }

    public static void ignoreValues(long seed, boolean enabled, double ratio) {}

}
