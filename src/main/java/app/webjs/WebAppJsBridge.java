/*
 * Exposes native actions to page script running in the web activity or fragment. Script-facing
 * methods arrive on the WebView's bridge thread, so ad display is posted to the UI thread, and
 * navigation goes through the inherited runWithActivity, startActivity and openWebPage helpers.
 * The constructors set the context and the loading state manager, which are then shared by every
 * call.
 */
package app.webjs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.ad.AdInfo;
import app.analytics.AdSdk;
import app.bridge2.AdJsBridge;
import app.service.ServiceRegistry;
import app.share.WeChatShare;
import app.webview.TitleBarConfig;

import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;

import chicken.presenter.IndexViewModel;

import com.blankj.utilcode.util.ThreadUtils;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;

import com.app.main.login.LoginManager;

import org.json.JSONObject;

import jscallback.LoadingStateManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Bridge exposed to page script in the web activity or fragment; ad, back and speed-up calls go
 * through the loading state manager, which may be null, so each use checks it.
 */
public  class WebAppJsBridge extends AdJsBridge {
    private final String eventName = "JavascriptEvent";


    /**
     * Taken from the activity itself, or from the fragment's getContext() at construction time,
     * which can be null if the fragment is not attached yet; navToWithdraw checks for that.
     */
    private Context context;
    private LoadingStateManager loadingStateManager;

    // Intentionally empty.
    public static void trace() {
    }

    public WebAppJsBridge(MyWebViewActivity host, LoadingStateManager loadingStateManager) {
        super(host, loadingStateManager);
        context = host;
        this.loadingStateManager = loadingStateManager;
        trace();
    }

    /**
     * Both constructors hand the host to the base bridge; only the stored context differs between
     * them.
     */
    public WebAppJsBridge(MyWebViewFragment host, LoadingStateManager loadingStateManager) {
        super(host, loadingStateManager);
        context = host.getContext();
        this.loadingStateManager = loadingStateManager;
        trace();
    }



    @JavascriptInterface
    public void showAdverView2(String positions, String adCode, String adType) {
        // The ad is parsed and shown later on the UI thread, so this method returns before the ad
        // view changes.
        ThreadUtils.runOnUiThread(() -> parseAndShowAdvert(positions, adCode, adType));
        WebAppJsBridge.trace();
    }



    private void onSpeedupRedpacket(Activity h) {
        if (loadingStateManager != null) {
            loadingStateManager.speedup();
        }
    }

    private void openUserSetting(Activity h) {
        startActivity(new Intent(h, UserSettingActivity.class));
    }

    /**
     * 解析并显示广告
     */
    private void parseAndShowAdvert(String positions, String adCode, String adType) {
        // Any empty argument drops the request without touching the loading state manager.
        if (TextUtils.isEmpty(positions) || TextUtils.isEmpty(adCode) || TextUtils.isEmpty(adType)) {
            WebAppJsBridge.trace();
            return;
        }
        if (!TextUtils.isEmpty(positions) && !TextUtils.isEmpty(adCode) && !TextUtils.isEmpty(adType)) {
            // Positions are pipe-separated as x|y|margin. For example, "12.7|30|8" gives x=12,
            // y=30 and margin=8, because intValue truncates before widening back to float.
            String[] positionArray = positions.split("\\|");
            WebAppJsBridge.trace();
            float x = 0, y = 0, margin = 0;
            // A missing or non-numeric part throws inside the try, and values parsed before it are
            // kept. For example, "5|9" leaves x=5, y=9 and margin=0.
            try {
                x = Float.valueOf(positionArray[0]).intValue();
                y = Float.valueOf(positionArray[1]).intValue();
                WebAppJsBridge.trace();
                margin = Float.valueOf(positionArray[2]).intValue();
            } catch (Exception e) {
            }

            if (loadingStateManager != null) {
                AdInfo info = new AdInfo();
                WebAppJsBridge.trace();
                info.posX = x;
                info.posY = y;
                info.margin = margin;
                info.adCode = adCode;
                WebAppJsBridge.trace();
                info.adType = adType;
                loadingStateManager.showAdView(info);
            }
        }
    }


    /**
     * runWithActivity supplies the host activity; the speed-up itself only needs the loading state
     * manager.
     */
    private void runSpeedupRedpacket() {
        runWithActivity(h -> onSpeedupRedpacket(h));
    }

    @JavascriptInterface
    public boolean getRaiseChickenFlag(){
        return true;
    }

    @Override

    @JavascriptInterface
    public int getUserRegisterDay() {
        // Returns the registration day count reported by AdSdk.
        return AdSdk.getRegisterDays();
    }

    @JavascriptInterface
    public void addFeedCount(int registerDay) {
    }


    @JavascriptInterface
    public void onKeyBackPress(String shouldQuit) {
        if (isActivityGone()) {
            return;
        }
        WebAppJsBridge.trace();
        // Only the exact string "1" permits quitting; any other value, including null, leaves the
        // page open.
        boolean canQuit = "1".equals(shouldQuit);
        if (activityRef != null) {
            if (canQuit && loadingStateManager != null) {
                loadingStateManager.closePage();
            }
        }
        WebAppJsBridge.trace();
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int type, String key, String title) {

        if (isActivityGone()) {
            return;
        }
        trace();
        // Type 0 opens the key as a page in MyWebViewActivity, while every other type is handed to
        // AdSdk.showAd through showWebModule.
        if (type == 0) {
            openWebPage(key, title, MyWebViewActivity.class);
        } else {
            runWithActivity(h -> showWebModule(type, key, title, h));
        }
    }

    @JavascriptInterface
    public String getFlavorName() {
        // Returns null when the registry, its config or the extra JSON is missing.
        if (ServiceRegistry.getInstance() == null
                || ServiceRegistry.getInstance().getConfig() == null || ServiceRegistry.getInstance().getConfig().getExtraJson() == null
        ) {
            return null;
        }
        WebAppJsBridge.trace();
        JSONObject obj = ServiceRegistry.getInstance().getConfig().getExtraJson();
        String flavor = null;
        try {
            // getString throws when the "flavor" key is absent, which also yields null.
            flavor = obj.getString("flavor");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        WebAppJsBridge.trace();
        return flavor;
    }

    @JavascriptInterface
    public void navToWithdraw() {
        Log.e("TAG", "navToWithdraw");
        trace();
        TitleBarConfig titleConfig = new TitleBarConfig();
        titleConfig.setHasRefresh(false);
        titleConfig.setHasPullToRefresh(false);

        // The SDK's auto-refresh flag selects the development host; otherwise the production host
        // is used.
        boolean isDebugEnv = LoginManager.getInstance().getSdkConfig().isAutoRefresh();
        String url;
        if (isDebugEnv) {
            WebAppJsBridge.trace();
            url = "http://dev.app-host.example" + "/account/chickenwithdraw";
        } else {
            url = "https://web.app-host.example" + "/account/chickenwithdraw";
        }
        // The withdraw URL travels in the title config's subtitle, with both refresh options
        // turned off.
        titleConfig.setSubtitle(url);
        // A null context, possible for a fragment host, skips opening the page.
        if (context != null) {
            WebAppJsBridge.trace();
            ServiceRegistry.getShareService()
                    .openWebPage(context, titleConfig);
        }
    }


    /**
     * 提现成功回调
     */
    @JavascriptInterface
    public void withdrawSuccess(int type) {
        if (type == 1) {
            // Only type 1 marks the index view model as loading, and the write is posted to the UI
            // thread.
            ThreadUtils.runOnUiThread(() -> IndexViewModel.getInstance().isLoading.setValue(Boolean.TRUE));
        }
    }

    /**
     * 调用 客户端小窗口
     *
     * @param id  广告id
     */
    @JavascriptInterface
    public void showAdvertView(String key, String id) {
        // Delegates with the fixed ad type "feed", so the key must still be a pipe-separated
        // x|y|margin string.
        showAdverView2(key, id, "feed");
        WebAppJsBridge.trace();
    }


    @JavascriptInterface
    public void closeAdvertView() {
        closeAdvertView2("feed");
        WebAppJsBridge.trace();
    }

    @JavascriptInterface
    public void closeAdvertView2(String adType) {
        if (loadingStateManager != null) {
            // A close request carries only the flag and the ad type; position fields keep their
            // defaults.
            AdInfo info = new AdInfo();
            info.closeAdvert = true;
            info.adType = adType;
            WebAppJsBridge.trace();
            loadingStateManager.showAdView(info);
        }
    }


    private void showWebModule(int type, String key, String title, Activity h) {
        // Passes the bridge's getActivity() rather than the activity supplied by runWithActivity.
        AdSdk.showAd(type, key, title, getActivity());
    }

    @JavascriptInterface
    public void IntentSetting() {
        runWithActivity(h -> openUserSetting(h));
        WebAppJsBridge.trace();
    }

    @JavascriptInterface
    public void share(String type, String title, String content, String path, String imgPath, String ping, String cancel) {
        switch (type) {
            case "wechat":
            case "moment":
                WebAppJsBridge.trace();
                // "wechat" maps to scene 100 and "moment" to 200.
                WeChatShare.getInstance().share(getContext(), LoginManager.getInstance().getWechatAppId(getContext()), "wechat".equals(type) ? 100 : "moment".equals(type) ? 200 : 0, title, content, path, imgPath);
                break;
            // Every other type opens the share board, with content, title, path and image path
            // passed as intent extras.
            default:
                Intent intent = new Intent(getContext(), ShareBoardActivity.class);
                WebAppJsBridge.trace();
                intent.putExtra("SHARE_MSG", content);
                intent.putExtra("SHARE_TITLE", title);
                intent.putExtra("SHARE_URL", path);
                intent.putExtra("SHARE_CoinUrl", imgPath);
                WebAppJsBridge.trace();
                startActivity(intent);
        }
    }

    @Override
    public void openActivity(String activity, String data) {
        if (isActivityGone() || TextUtils.isEmpty(activity)) {
            return;
        }
        trace();
        // Only "moneybox" is handled here; every other name goes to the base bridge with its data.
        if (TextUtils.equals(activity, "moneybox")) {
            Intent intent = new Intent(getContext(), MoneyBoxActivity.class);
            startActivity(intent);
        } else {
            super.openActivity(activity, data);
        }
        trace();
    }

    @JavascriptInterface
    public void openSpeedupRoundRedpacket() {
        // Calls pass through QfqFunctionUtil.throttle under this fixed key with an 800 ms window
        // before the speed-up runs.
        QfqFunctionUtil.throttle("openSpeedupRoundRedpacket", () -> runSpeedupRedpacket(), 800);
    }
}
