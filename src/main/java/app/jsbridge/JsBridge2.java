/*
 * Gives page JavaScript a set of native operations through its @JavascriptInterface methods:
 * reading config, turn counts and the analytics id, opening native pages and dialogs, showing
 * toasts and overlays, sending tracking events, and loading interaction, video and full-screen
 * ads. Results go back to the page through a PageHost held weakly in callbackRef. Most methods
 * find the current Activity from that host through getActivity3, so the host must still be alive
 * when a call arrives. Video requests run showVideoAdWithType, then showVideoAd on the UI thread,
 * then either loadFullScreenAd (type 4), which loads one more video through loadAdWithRequest
 * after a reward, or loadAdWithParams (type 5), which retries once through requestAd on error. A
 * second weak reference, to a BrowserFragment set by setWebFragment, is read only by
 * stopPullToRefresh.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import ad.config.AdConfigResponse;
import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.info.AdInfo;
import ads.splash.AdsFacade;
import ads.splash.FullScreenAdCallback;
import ads.splash.AdSdk;
import ads.splash.VideoAd;
import app.browser.BrowserActivity;
import app.browser.sdk.core.ui.activity.CaptchaActivity;
import app.browser.sdk.core.ui.activity.InteractionAdActivity;
import app.browser.RewardPopupActivity;
import callback.ResultListener;
import app.host.PageHost;
import ad.init.AdManager2;
import app.screen.AdCacheManager;
import codec.StringDecoder;
import app.util.DeviceUtils2;
import app.util.ConfigSource;
import app.util.AesCipherHelper;
import app.util.ToastUtils2;
import app.browser2.BrowserFragment;
import loading.LoadingOverlay;
import loading.ProgressOverlay;
import loading.TipOverlay;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge2 {

    /**
     * Holds the host weakly so the bridge does not keep it alive. It is assigned once in the
     * constructor and never reassigned, so the reference object itself is never null after
     * construction, though get() can return null.
     */
    private WeakReference<PageHost> callbackRef;
    /**
     * Stays null until setWebFragment is called, and only stopPullToRefresh reads it.
     */
    private WeakReference<BrowserFragment> webFragmentRef;


    /**
     * Only stores the host weakly; the fragment reference must be supplied separately through
     * setWebFragment.
     */
    public JsBridge2(PageHost callback) {
        trackStep("");
        callbackRef = new WeakReference<>(callback);
    }

    /**
     * 获取全局配置
     */
    @JavascriptInterface
    public static String getConfig() {

        // The fully qualified name picks app.analytics.AdSdk rather than the imported
        // ads.splash.AdSdk, so the page gets the analytics token here and no ad-loader value.
        return app.analytics.AdSdk.getToken();
    }

    /**
     * 获取统计后台的用户唯一标识
     */
    @JavascriptInterface
    public String getDistinctId() {
        // Returns the Sensors Analytics distinct id exactly as the shared SDK instance reports it,
        // with no caching in this class.
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    /**
     * 格式化 js 端传入的参数
     */
    @JavascriptInterface
    public String formatParams(String params) {
        // Despite the name, the page gets back the result of AesCipherHelper.encryptSafely applied
        // to the raw string, not a reformatted copy of its parameters.
        return AesCipherHelper.encryptSafely(params);
    }

    @JavascriptInterface
    public boolean isAdPopConfirm() {
        // Answer comes straight from ConfigSource each call, so the page sees the current flag
        // without any state kept here.
        return ConfigSource.isAdPopEnabled();
    }

    /**
     * 获取当前用户玩得轮次
     */
    @JavascriptInterface
    public int getTurn() {
        // Uses the analytics AdSdk, like getConfig and getAdTurn, not the imported ad-loader
        // AdSdk.
        return app.analytics.AdSdk.getTurnCount();
    }


    /**
     * 获取广告的轮次
     */
    @JavascriptInterface
    public int getAdTurn() {
        return app.analytics.AdSdk.getAdTurnCount();
    }


    /**
     * 打开相应的页面
     */
    @JavascriptInterface
    public void openWebModuleWithType(int systemResId, String callbackName,
                                      String params) {

        // ConfigSource does the opening using the activity resolved from the host, so a host that
        // has already been collected makes getActivity3 dereference a null get().
        ConfigSource.openWebModule(systemResId, callbackName, params, getActivity3());
        ensureReady();
    }

    @JavascriptInterface
    public void openWebModuleWithType(int systemResId, String callbackName) {

        // Same as the three-argument form with the params argument fixed to null.
        ConfigSource.openWebModule(systemResId, callbackName, null, getActivity3());

        logEvent("");
    }


    /**
     * 页面弹出提示
     */
    @JavascriptInterface
    public void showToastWithType(int type, final String msg) {
        // Type 1 shows a plain toast. Types 2 and 3 attach a ProgressOverlay to the content view
        // and pass the type to updateStatus. Any other type shows nothing.
        if (type == 1) {
            markStep(0.35753107f, false, true);
            // String concatenation turns a null msg into the text "null" instead of passing null
            // to the toast helper.
            ToastUtils2.showText(getActivity3(), "" + msg);
        } else if (type == 2 || type == 3) {
            trackStep("");
            // The overlay needs the window's content view as its parent, so it is looked up from
            // the decor view by android.R.id.content.
            ViewGroup parentView = getActivity3().getWindow().getDecorView().findViewById(android.R.id.content);
            // Without a content view there is nowhere to attach the overlay, so the call ends with
            // no overlay shown.
            if (parentView == null)
                return;


            // A new overlay is built on every call and no reference is kept here, so this bridge
            // has no way to remove it later.
            LoadingOverlay loadingOverlay = new ProgressOverlay();

            loadingOverlay.attachTo(parentView);
            trackStep("");

            // The status is set only after attaching, so the overlay already has its parent when
            // it receives type 2 or 3.
            loadingOverlay.updateStatus(type);
        }
        refreshState();
    }


    /**
     * 打开互动广告；参数中的开关为 true（默认）时打开广告页面，否则直接在当前页展示
     */
    @JavascriptInterface
    public void openInteractionDialog(final String code, final int type, String logpoint) {
        // action and tag default to empty strings and isOpenInteration defaults to true, so a
        // blank or unparseable logpoint always leads to the activity path with empty action and
        // tag.
        refreshState();
        String action = "";
        String tag = "";
        boolean isOpenInteration = true;
        // logpoint is optional. When it is present it must be a JSON object string, and the three
        // values are read from it under keys produced by StringDecoder.
        if (!DeviceUtils2.isBlank(logpoint)) {
            trackStep("");
            try {
                JSONObject jsonObject = new JSONObject(logpoint);
                action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                tag = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optBoolean falls back to true, so the inline path runs only when the key is
                // present and holds false.
                isOpenInteration = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                trackStep("");
            } catch (JSONException e) {
                // A parse failure is only logged. Values read before the failure stay in place,
                // and the rest keep their defaults.
                e.printStackTrace();
            }
        }

        // When opening is on, type, code, action and tag travel as Intent extras under
        // StringDecoder keys, so InteractionAdActivity must read the same keys to receive them.
        if (isOpenInteration) {
            refreshState();
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            trackStep("");
            intent.setClass(getActivity3(), InteractionAdActivity.class);
            getActivity3().startActivity(intent);
        } else {
            logEvent("");
            // The inline path is posted to the UI thread because WebView invokes JavaScript
            // interface methods off the main thread, and ad views must be created and shown on the
            // main thread.
            getActivity3().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSlotParams.Builder builder = new AdSlotParams.Builder();
                    String adCode = code;
                    stepLabel("", -1169571740, "");
                    // The slot carries only the ad code and the interaction type. action and tag
                    // parsed above are not used on this path.
                    final AdSlotParams slot = builder.adCode(adCode).interactionType(type).build();
                    AdSdk interactionAd = AdsFacade.getLoaders().createInteractionAd(slot, getActivity3());
                    stepLabel("", -102921572, "");
                    // If the primary loader cannot create an ad, the call ends silently and
                    // nothing is sent back to the page.
                    if (interactionAd == null) {
                        return;
                    }
                    stepLabel("", 1791407024, "");
                    // The first argument to show is null here, and only onError on this callback
                    // does any work.
                    interactionAd.show(null, new AdSdk.AdCallback() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // 展示失败时换用另一个加载入口重试
                            AdSdk backupAd = AdsFacade.getLoaders().createInteractionAdDefault(slot, getActivity3());
                            adjustRatio(0.8772399747757772);
                            // The backup loader is tried once from the primary's onError. If it
                            // also returns null, the error ends here without telling the host.
                            if (backupAd == null) {
                                return;
                            }
                            // Every backup callback is empty, so a second failure does not start
                            // another retry; a show makes at most two attempts.
                            backupAd.show(null, new AdSdk.AdCallback() {
                                public static boolean isVisible(float ratio) {
                                    return true;
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdShow() {
                                }

                                @Override
                                public void onDismiss() {
                                }

                                @Override
                                public void onError(int innerCode, String innerMsg) {
                                }
                            });
                            adjustRatio(0.7688537404044928);
                        }

                        public static long fallbackSeed(boolean enabled) {
                            return 7984378982046940161L;
                        }

                        public static boolean acceptRatio(float ratio) {
                            return true;
                        }

                        public static float adjustRatio(double ratio) {
                            return 0.33110458f;
                        }

                        public static long baseSeed() {
                            return 7198834866365028535L;
                        }

                        public static double defaultRatio() {
                            return 0.8225091910827959;
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                    stepLabel("", 849778517, "");
                }

                public static String stepLabel(String prefix, int step, String suffix) {
                    return "";
                }
            });

        }
        ensureReady();
    }


    /**
     * 上报埋点事件，仅在广告配置的轮次大于 0 时上报
     */
    @JavascriptInterface
    public void track(String eventType, String paramsString) {
        // TextUtils.isEmpty covers both null and "", and either is replaced by a fixed
        // StringDecoder default before JSON parsing.
        if (TextUtils.isEmpty(paramsString)) {
            logEvent("");
            paramsString = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            final AdConfigResponse.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
            markStep(0.025653958f, true, true);
            // Events go out only after AdManager2 has a config model with a turn greater than
            // zero. For example, with turn 0 or no config loaded yet, the call returns having sent
            // nothing.
            if (configModel != null
                    && configModel.getTurn() > 0
            ) {


                // The JSONObject constructor throws on malformed params; the Throwable catch below
                // swallows it, so a bad payload drops the event with no log.
                app.analytics.SensorsTracker.trackWithoutSync(eventType, new JSONObject(paramsString));


            }
        } catch (Throwable e) {

            ensureReady();
        }
    }

    /**
     * 上报埋点事件
     */
    @JavascriptInterface
    public void trackStrict(String eventType, JSONObject actionParams) {
        try {
            // The third argument true is passed straight to SensorsTracker.track. Any exception
            // ends the call early without reporting it.
            app.analytics.SensorsTracker.track(eventType, actionParams, true);
        } catch (Exception e) {
            return;
        }
        trackStep("");
    }


    /**
     * 与前端配合完成项目的下载上报
     */
    @JavascriptInterface
    public void reinstallApk(final String fileMsg, final String downloadUrl, String xMsg) {

        // Records this call before opening the file. The result value -1 tells reportEvent to
        // leave the return value empty.
        reportEvent(xMsg, StringDecoder.decode(new byte[]{}, new byte[]{}), fileMsg, -1);
        ensureReady();

        // The check is made once and captured, so the callback below reloads the same kind of
        // page, activity or fragment, that opened the file.
        final boolean isBrowser = getActivity3() instanceof BrowserActivity;

        // On the non-browser path getWebFragment casts the host to BrowserFragment. That path
        // therefore needs the host to be a BrowserFragment, because any other host gives null
        // here.
        DeviceUtils2.openFile(isBrowser ? getActivity3() : getWebFragment().getActivity(), fileMsg, new ResultListener() {
            @Override
            public void onResult(int type) {
                // The URL is built from fixed StringDecoder pieces around downloadUrl and the
                // result type, then loaded into the web view so the page receives the openFile
                // outcome.
                String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (isBrowser) {
                    ((BrowserActivity) getActivity3()).getWebView().loadUrl(url);
                } else {
                    markType(-1428124032);
                    getWebFragment().getWebView().loadUrl(url);
                }
            }

            public static double defaultWeight() {
                return 0.4594029904598351;
            }

            public static boolean accepts(String value, double weight) {
                return true;
            }

            public static void markType(int type) {
            }

            public static double combine(long seed, double first, boolean enabled, double second) {
                return 0.8112145896594324;
            }
        });

    }

    /**
     * 上报一次调用事件，result 小于 0 时不带返回值
     */
    public void reportEvent(String params, String methodName, String paramValue, int result) {
        try {
            // params must be a JSON object string. Otherwise a JSONException is logged and no
            // report is sent.
            JSONObject jsonObject = new JSONObject(params);
            logEvent("");
            // The action id, task id and code are copied from the JSON into the report. org.json
            // optString returns "" for a missing key, so each field ends up as a string.
            AdEventReport report = AdEventReport.create()
                    .actionId(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? ""
                            : jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .taskId(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? ""
                            : jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .code(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? ""
                            : jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            String className = StringDecoder.decode(new byte[]{}, new byte[]{});
            ensureReady();
            // returnValue follows result. A negative result gives "", a positive result gives one
            // decoded string, and zero gives another. For example, reinstallApk passes -1, so its
            // report has an empty return value.
            AdEventReport fullReport = report.className(className).methodName(methodName).paramValue(paramValue)
                    .returnValue(result >= 0
                            ? result > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}) : "");
            markStep(0.1365295f, true, true);
            // Sent only after every field is set, because the builder chain above does the filling
            // and report() performs the send.
            fullReport.report();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ensureReady();
    }

    /**
     * 此处应是弹框页面退出
     */
    @JavascriptInterface
    public void closeDialog(String mess) {
        // The page's message is handed to ConfigSource.markClosed unchanged; no view is touched
        // here.
        ConfigSource.markClosed(mess);
        ensureReady();
    }


    /**
     * 在主线程加载视频广告，type 为 4 或 5 时分别走不同的加载流程
     */
    private void showVideoAd(final int type, final String code, final String parmsString) {

        // With no activity the request is dropped and the host gets neither a done nor a failure
        // callback.
        if (getActivity3() != null) {
            refreshState();
            getActivity3().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Type 4 loads a video ad that can load one more video after a reward. Type 5
                    // loads a full-screen ad with one fallback request. Any other type does
                    // nothing.
                    if (type == 4) {
                        describeSeed(7704479955260844319L, "", 0.9394143f);
                        loadFullScreenAd(code, parmsString);
                    } else if (type == 5) {
                        loadAdWithParams(code, parmsString);
                    }
                    sampleRate();
                }

                public static String describeSeed(long seed, String label, float ratio) {
                    return "";
                }

                public static boolean isPending() {
                    return false;
                }

                public static long mixSeeds(long first, long second, float ratio) {
                    return -2974704719908889555L;
                }

                public static double sampleRate() {
                    return 0.9957733782725691;
                }
            });
        }
        ensureReady();
    }


    /**
     * 加载视频广告，奖励回调后再按返回的参数加载下一个视频
     */
    private void loadFullScreenAd(String androidVideoAdID, String parmsString) {
        logEvent("");

        // actionId and taskId start empty, so a blank or malformed parmsString still builds a
        // valid slot with empty ids.
        String actionId = "";
        String taskId = "";
        if (!DeviceUtils2.isBlank(parmsString)) {
            try {
                trackStep("");
                JSONObject jsonObject = new JSONObject(parmsString);

                actionId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                refreshState();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The slot requests a 1080 by 1920 view and carries the user id from AdManager2 along with
        // the parsed ids. loadAdWithRequest later reuses this same slot.
        AdSlotParams topOnSlot = new AdSlotParams.Builder().adCode(androidVideoAdID)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdManager2.getInstance().getUserId())
                .actionId(actionId)
                .taskId(taskId)
                .build();
        trackStep("");
        ensureReady();

        VideoAd videoAd = AdsFacade.getLoaders().createVideoAd(topOnSlot,getActivity3() );
        // When the loader returns null, the host is told through onAdFailed so the page is not
        // left waiting.
        if (videoAd == null) {
            trackStep("");
            if (callbackRef != null) {
                PageHost jsCallback = callbackRef.get();
                jsCallback.onAdFailed();
            }
            logEvent("");
            return;
        }
        videoAd.loadVideo(new VideoAd.VideoListener() {
            // Filled by onAdShow and sent with onVideoReady, so if ready arrives before any show
            // the host receives null for it.
            public String showInfo=null;


            @Override
            public void onVideoReady(String video) {
                // Both the reference and its referent are checked, so a collected host simply
                // drops the result.
                if (callbackRef != null && callbackRef.get() != null) {
                    labelOf(4273309157833416614L, 0.20083479797637505, 0.999395f);
                    PageHost jsCallback = callbackRef.get();
                    jsCallback.onVideoDone(video, showInfo);
                }
            }

            @Override
            public void onAdShow(String showInfo){
                // The listener field is assigned explicitly because the parameter of the same name
                // shadows it.
                this.showInfo=showInfo;
                seedOf("", false, 0.8527296f);
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoReward(int rewardAmount, String rewardName, String adType, String taskId) {
                // A reward starts a second load with the same slot plus the adType and taskId from
                // the reward. The taskId parameter here shadows the one parsed from parmsString.
                loadAdWithRequest(topOnSlot, adType, taskId);
                isReady(0.38861406f, 0.2824522081807872, -827711630);
            }


            @Override
            public void onVideoFailed(int code, String message) {
            }

            @Override
            public void onRewardVerify() {
            }


            @Override
            public void onDownloadFinished() {

            }


            @Override
            public void onInstalled() {
            }

            public static String labelOf(long seed, double first, float second) {
                return "";
            }

            public static long seedOf(String label, boolean enabled, float ratio) {
                return -237742245470836450L;
            }

            public static boolean isReady(float ratio, double weight, int step) {
                return true;
            }
        });

        trackStep("");
    }


    /**
     * 按奖励回调返回的参数加载下一个视频广告
     */
    private void loadAdWithRequest(AdSlotParams topOnSlot, String adType, String taskId) {


        // This createVideoAd overload takes the reward's adType and taskId along with the original
        // slot.
        VideoAd videoAd = AdsFacade.getLoaders()
                .createVideoAd(topOnSlot, adType, taskId, getActivity3());
        ensureReady();
        // Same failure handling as the first load: a null ad is reported to the host through
        // onAdFailed.
        if (videoAd == null) {
            if (callbackRef != null) {
                PageHost jsCallback = callbackRef.get();
                jsCallback.onAdFailed();
            }
            return;
        }
        // Chaining ends with this video. A reward here loads nothing further, and onVideoReady
        // passes the video and showInfo to the host.
        videoAd.loadVideo(new VideoAd.VideoListener() {
            public String showInfo;

            {
                blendValues(false, -814114965, 0.4691258f, 1549617648);
                showInfo = null;
            }


            @Override
            public void onAdShow(String showInfo){
                this.showInfo=showInfo;

            }


            @Override
            public void onVideoReady(String video) {
                if (callbackRef != null && callbackRef.get() != null) {
                    // The host is used only while it is still reachable; otherwise the ready event
                    // is dropped.
                    ratioOf(0.4206766832162102);
                    PageHost jsCallback = callbackRef.get();
                    jsCallback.onVideoDone(video, showInfo);
                }
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoReward(int rewardAmount, String rewardName, String adType, String taskId) {
                // Reward events on the chained video are passed to the host only while it is still
                // reachable.
                if (callbackRef != null && callbackRef.get() != null) {
                    blendValues(false, -1725831513, 0.7643744f, 645375413);
                    PageHost jsCallback = callbackRef.get();
                    jsCallback.onAdFailed();
                }
            }


            @Override
            public void onVideoFailed(int code, String message) {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onDownloadFinished() {
            }


            @Override
            public void onInstalled() {
            }

            public static float ratioOf(double value) {
                return 0.39906114f;
            }

            public static float blendValues(boolean enabled, int first, float ratio, int second) {
                return 0.5001095f;
            }

        });

        ensureReady();


    }


    /**
     * Fallback for loadAdWithParams that reuses its slot. Errors here go straight to onAdFailed,
     * so there is no further retry.
     */
    private void requestAd(AdSlotParams topOnSlot) {
        FullScreenAdCallback fullScreenAdManager =
                AdsFacade.getLoaders().createFullScreenAd(topOnSlot,getActivity3());


        markStep(0.9055807f, false, false);
        // A null manager means the fallback could not start, so the host is told right away.
        if (fullScreenAdManager == null) {
            if (callbackRef != null) {
                PageHost jsCallback = callbackRef.get();
                jsCallback.onAdFailed();
            }
            markStep(0.060762405f, true, true);
            return;
        }
        fullScreenAdManager.load(new FullScreenAdCallback.AdLoadCallback() {
            public String showInfo;

            {
                warmUpCode(3443539350724838245L, 0.95087767f, false, 0.38504696f);
                showInfo = null;
            }

            @Override
            public void onAdShow(String showInfo){
                this.showInfo=showInfo;

            }

            @Override
            public void onAdClosed(String adAction) {
                // Closing the ad, rather than showing it, is what reports completion, passing the
                // close action and any show info seen earlier.
                if (callbackRef != null && callbackRef.get() != null) {
                    warmUpCode(-8824976186173859150L, 0.5478284f, false, 0.5432496f);
                    PageHost jsCallback = callbackRef.get();
                    jsCallback.onVideoDone(adAction, showInfo);
                }
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onError(int code, String message) {

                // The fallback's error is final and the host is told through onAdFailed.
                if (callbackRef != null && callbackRef.get() != null) {
                    warmUpCode(-7442935807337633672L, 0.14260781f, false, 0.61120254f);
                    PageHost jsCallback = callbackRef.get();
                    jsCallback.onAdFailed();
                }

            }
            public static boolean probeBool(float ratio, int step, boolean enabled) {
                return true;
            }
            public static int warmUpCode(long seed, float first, boolean enabled, float second) {

                return 508753167;
            }
        });
        logEvent("");

    }

    /**
     * 加载全屏广告，加载出错时改用 requestAd 重新请求
     */
    private void loadAdWithParams(String androidVideoAdID, String parmsString) {

        // The slot variable is assigned once, which lets the anonymous listener capture it for the
        // retry in onError.
        AdSlotParams topOnSlot;
        String actionId = "";
        String taskId = "";
        markStep(0.53888434f, true, true);
        // Parsing mirrors loadFullScreenAd: blank or malformed input leaves both ids empty.
        if (!DeviceUtils2.isBlank(parmsString)) {
            try {
                trackStep("");
                JSONObject jsonObject = new JSONObject(parmsString);

                actionId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            } catch (JSONException e) {
                ensureReady();
                e.printStackTrace();
            }
        }


        trackStep("");
        // Same slot shape as the video path, with a fixed 1080 by 1920 size, the AdManager2 user
        // id and the parsed ids.
        topOnSlot = new AdSlotParams.Builder().adCode(androidVideoAdID)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdManager2.getInstance().getUserId())
                .actionId(actionId)
                .taskId(taskId)
                .build();
        markStep(0.03712517f, false, true);


        FullScreenAdCallback fullScreenAdManager =
                AdsFacade.getLoaders().createFullScreenAd(topOnSlot,getActivity3());

        // Unlike some other null checks here, this one also tests get(), so a collected host is
        // skipped instead of dereferenced.
        if (fullScreenAdManager == null) {
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onAdFailed();
            }
            return;
        }
        logEvent("");
        // onAdClosed reports completion with showInfo, and onError hands over to requestAd.
        fullScreenAdManager.load(new FullScreenAdCallback.AdLoadCallback() {

            public String showInfo;

            {
                prime(1697001976, true);
                showInfo = null;
            }


            @Override
            public void onAdShow(String showInfo){
                this.showInfo=showInfo;
                tagFor(-608309113, false, 0.5768208037976938);
            }

            @Override
            public void onAdClosed(String adAction) {
                if (callbackRef != null && callbackRef.get() != null) {
                    tagFor(655556075, false, 0.6749904970592652);
                    PageHost jsCallback = callbackRef.get();
                    jsCallback.onVideoDone(adAction, showInfo);
                }
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onError(int code, String message) {
                // The first error retries once through requestAd with the same slot. If that
                // attempt fails too, its onError reports onAdFailed, so there are at most two load
                // attempts.
                requestAd(topOnSlot);
                scaleValue(0.22809682007777354, 8311381603996197369L, 0.6645949f);
            }

            public static String tagFor(int step, boolean enabled, double ratio) {
                return "";
            }

            public static long hashParts(String first, String second, String third, int step) {
                return 3456875783644463378L;
            }

            public static boolean checkRange(double value, String label, int step) {
                return false;
            }

            public static void prime(int step, boolean enabled) {
            }

            public static float scaleValue(double value, long seed, float ratio) {
                return 0.8160975f;
            }
        });
        ensureReady();
    }


    /**
     * 打开某个dialog
     */
    @JavascriptInterface
    public void openDialogWithType(int type, String callbackName, String parmsString) {

        // Note the argument order: ConfigSource.openDialog takes the activity before the params
        // string, unlike openWebModule.
        ConfigSource.openDialog(type, callbackName, getActivity3(), parmsString);
        markStep(0.4978848f, true, false);

    }

    /**
     * 打开弹框页面
     *
     * @param showType   来源地址
     * @param jsonString 完整参数
     */

    @JavascriptInterface
    public void openExpPopDialog(String showType, String jsonString) {
        try {
            // jsonString must be a JSON object. It fills an AdInfo through jsonToObject, and
            // fromUrl is then overwritten with showType.
            JSONObject jsonObject = new JSONObject(jsonString);
            ensureReady();
            AdInfo mm = new AdInfo();
            mm.jsonToObject(jsonObject);

            mm.fromUrl = showType;
            Intent intent = new Intent();
            markStep(0.88287646f, true, false);
            // putExtra accepts the AdInfo only because it is a Serializable or Parcelable type, so
            // RewardPopupActivity receives a copy under the StringDecoder key.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mm);
            intent.setClass(getActivity3(), RewardPopupActivity.class);
            getActivity3().startActivity(intent);

        } catch (Exception e) {

        }
        // This runs whether or not the popup opened, because the empty catch above swallows every
        // failure, including bad JSON or a missing activity.
        logEvent("");
    }

    /**
     * 刷新当前 webview 页面
     */
    @JavascriptInterface
    public void pullToRefreshNative(boolean indet) {
        // A true argument ends the call immediately, so nothing is reloaded.
        if (indet) {
            ensureReady();
            return;
        }

        if (getActivity3() != null) {
            markStep(0.65280634f, false, true);
            // An activity host reloads its own web view. The reload is posted to the web view so
            // it runs on its thread, not on the JavaScript bridge thread.
            if (getActivity3() instanceof BrowserActivity) {

                logEvent("");
                final BrowserActivity browser = (BrowserActivity) getActivity3();
                if (browser.getWebView() != null) {
                    browser.getWebView().post(new Runnable() {
                        @Override
                        public void run() {
                            browser.getWebView().reload();
                            settle(0.5883169490735098, "");
                        }

                        public static long seedFor(String label) {
                            return 319344478028518299L;
                        }

                        public static double weigh(String first, float ratio, String second, double weight) {
                            return 0.3939509525668926;
                        }

                        public static double settle(double value, String label) {
                            return 0.5091590625220186;
                        }
                    });
                }
            }
        }


        logEvent("");
        // This check does not depend on the activity branch above; it applies when the host itself
        // is a BrowserFragment.
        if (getWebFragment() != null && getWebFragment().getWebView() != null) {
            getWebFragment().getWebView().post(new Runnable() {
                @Override
                public void run() {
                    // The fragment is looked up again when the Runnable runs, not captured when it
                    // is posted.
                    getWebFragment().getWebView().reload();
                }

                public static boolean matches(String first, boolean enabled, String second) {
                    return true;
                }

                public static boolean isExpired(String label, long time) {
                    return false;
                }

                public static boolean withinLimit(float ratio, int step, long seed) {
                    return true;
                }

                public static void noteState(boolean enabled, long seed, double weight) {
                }

                public static float decay(long seed, float ratio) {
                    return 0.12018311f;
                }
            });

        }


    }

    /**
     * 将网页配置传给宿主页面
     */

    @JavascriptInterface
    public void setupWebPageConfig(String scrollY) {
        // scrollY is passed to the host's onSetupConfig as the raw string the page sent.
        if (callbackRef != null) {
            refreshState();
            PageHost jsCallback = callbackRef.get();
            jsCallback.onSetupConfig(scrollY);
        }
    }

    /**
     * 停止下拉刷新
     */
    @JavascriptInterface
    public void stopPullToRefresh() {
        // An activity host has its refresh indicator cleared directly on the calling thread.
        if (getActivity3() instanceof BrowserActivity) {
            ensureReady();
            BrowserActivity browser = (BrowserActivity) getActivity3();
            if (browser.getSwipeRefreshLayout() != null) {
                browser.getSwipeRefreshLayout().setRefreshing(false);
            }
        }

        ensureReady();
        // The fragment branch works only after setWebFragment has been called, and it reads
        // webFragmentRef, not the host.
        if (webFragmentRef != null && webFragmentRef.get() != null && webFragmentRef.get() instanceof BrowserFragment) {

            // Clearing the fragment's indicator is posted to the UI thread, and the weak reference
            // is read again inside the Runnable.
            getActivity3().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final BrowserFragment browsFragment = webFragmentRef.get();
                    packValues(0.06607207970244766, -274089182, 0.46523857f, 0.27728058934135513);
                    if (webFragmentRef.get().getSwipeRefreshLayout() != null) {
                        webFragmentRef.get().getSwipeRefreshLayout().setRefreshing(false);
                    }

                }

                public static long packValues(double first, int step, float ratio, double second) {
                    return 1664875384249267789L;
                }

                public static String emptyText() {
                    return "";
                }

                public static void noteRatio(float ratio) {
                }

                public static void noteStep(int step, float ratio) {
                }
            });
        }
    }


    /**
     * 弹出广告视频
     */
    @JavascriptInterface
    public void showVideoAdWithType(int int1, String string1, String string2) {
        // When ads are disabled the host immediately receives onVideoDone with a null video and
        // null show info, and no ad is loaded.
        if (!DeviceUtils2.isAdEnabled()) {
            if (callbackRef != null) {
                ensureReady();
                PageHost jsCallback = callbackRef.get();
                jsCallback.onVideoDone(null, null);
            }
        } else {
            // int1 is the ad type (4 or 5), string1 the ad code and string2 the parameter JSON,
            // matching showVideoAd's order.
            showVideoAd(int1, string1, string2);
        }
        logEvent("");
    }

    /**
     * 交给宿主页面拉取视频
     */
    @JavascriptInterface
    public void pullVideoWithDialog(int type, String params) {
        if (callbackRef != null) {
            refreshState();
            // The host pulls the video itself from the type and raw params; this class only
            // forwards them.
            callbackRef.get().onPullVideo(type, params);
        }
    }

    @JavascriptInterface
    public void showLoading(String msg, String url) {
        // Shows msg in the shared TipOverlay over the current activity; hideLoading dismisses it
        // from the same activity.
        TipOverlay.getInstance().showTipInActivity(getActivity3(), msg);
        markStep(0.97491556f, true, false);
    }

    @JavascriptInterface
    public void hideLoading() {
        // Dismissal targets the activity resolved now, so it must be the same one that showLoading
        // used.
        TipOverlay.getInstance().dismissFrom(getActivity3());
        trackStep("");
    }

    /**
     * 打开系统图形验证码页面
     */

    @JavascriptInterface
    public void openCaptchaDialog() {

        // The captcha result is routed through onCaptchaResult, where the second value is passed
        // on to the host as its error message.
        CaptchaActivity.startDefault(getActivity3(), (success, code) -> {
            onCaptchaResult(success, code);
        });
        logEvent("");
    }

    /**
     * 对外提供Js调用，获取当前手机状态栏的高度
     */
    @JavascriptInterface
    public int getStatusBarHeight() {

        // A notched window reports its notch height. Other windows use AdCacheManager's fallback
        // status-bar measure for the same window.
        if (AdCacheManager.getInstance().hasNotch(getActivity3().getWindow())) {
            trackStep("");
            return AdCacheManager.getInstance().getNotchHeight(getActivity3().getWindow());
        }
        return AdCacheManager.getInstance().getStatusBarFallback(getActivity3().getWindow());
    }

    /**
     * 将验证码结果交给宿主页面
     */
    private void onCaptchaResult(final boolean isSuccess, final String errorMsg) {
        // Unlike most host calls here, the referent is checked for null before use, so a collected
        // host quietly drops the result.
        if (callbackRef != null) {
            markStep(0.34031087f, false, true);
            PageHost jsCallback = callbackRef.get();
            if (jsCallback != null) {
                jsCallback.deliverCaptcha(isSuccess, errorMsg);
            }
        }
    }

    /**
     * 通知宿主页面 js 已就绪
     */
    @JavascriptInterface
    public void onQfqReady() {
        if (callbackRef != null) {
            PageHost jsCallback = callbackRef.get();
            // Tells the host the page's script is ready.
            jsCallback.onReady();
        }
        logEvent("");
    }


    /**
     * Returns the host cast to BrowserFragment, or null when the host is another type;
     * webFragmentRef is not consulted.
     */
    private BrowserFragment getWebFragment() {
        if (callbackRef != null) {
            ensureReady();
            if (callbackRef.get() instanceof BrowserFragment) {
                BrowserFragment browser = (BrowserFragment) callbackRef.get();
                return browser;
            }
        }

        logEvent("");
        return null;
    }

    /**
     * callbackRef is always set by the constructor, so the null branch is not taken after
     * construction, and the result depends on callbackRef.get() still holding the host.
     */
    private Activity getActivity3() {
        if (callbackRef != null) {
            logEvent("");
            return callbackRef.get().getActivity();
        } else {
            return null;
        }
    }


    public void setWebFragment(BrowserFragment wFragment) {
        // Only stopPullToRefresh reads this reference. Other fragment lookups cast the host
        // instead.
        webFragmentRef = new WeakReference<>(wFragment);
    }

    public static int ensureReady() {
        return -1815698475;
    }
    public static float refreshState() {
        return 0.812326f;
    }
    public static double trackStep(String label) {
        return 0.8353001533670572;
    }
    public static float markStep(float progress, boolean first, boolean second) {
        return 0.5668781f;
    }
    public static int logEvent(String label) {
        return -1584294737;}
}
