/*
 * Decides, for a logged-in user, whether to preload the newcomer feed ad, preload the check-in ad,
 * or open the newcomer reward or check-in window, based on a CheckinConfig fetched from
 * Home/GetCheckinSetting. The config is cached in checkinSetting, so showCheckinIfNeeded only
 * requests it while that cache is null, and reset clears it. fetchCheckinSetting also writes the
 * two MMKV flags need_cache_newcommer_feed and need_cache_checkin_feed, which onFeedVisible reads
 * to choose what to preload. lastShowTime holds off the newcomer page for ten minutes after it
 * opens, and CoinCenter's memberLiveData is set true whenever a fetch ends without opening that
 * page.
 */
package app.coin;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.service.ServiceRegistry;
import app.net.error.NetworkException;
import app.util7.AdCacheUtil;

import com.tencent.mmkv.MMKV;

import app.sdk.reward.activity.CheckinWindowActivity;
import app.sdk.reward.activity.NewcomerRewardActivity;
import app.sdk.core.net.HttpRequest;
import fyd2.owommppw5.axqtdwwavi6.silm8.CheckinConfig;

import org.json.JSONObject;

import vch.qqf.common.utils.QfqStringUtil;

public class FeedCheckinManager {
    private boolean feedEnabled = true;
    /**
     * Wall-clock millis when the newcomer page last opened; 0 lets the ten-minute checks pass at
     * once.
     */
    private long lastShowTime;
    private final String feedTag = "np_feed";
    /**
     * Last fetched config; null means showCheckinIfNeeded must fetch it.
     */
    public MutableLiveData<CheckinConfig> checkinSetting = new MutableLiveData<>();
    /**
     * Optional activity overrides; null falls back to CheckinWindowActivity and
     * NewcomerRewardActivity respectively.
     */
    private Class<? extends Activity> ejectWindowClass;
    private Class<? extends Activity> checkinActivityClass;

    public FeedCheckinManager() {
        getFeedToken();
    }

    public void setCheckinActivityClass(Class<? extends Activity> clazz) {
        this.checkinActivityClass = clazz;
    }

    public void onFeedVisible(Activity activity) {
        if (!ServiceRegistry.getAccountService().isLoggedIn()) {
            return;
        }
        trackEvent("ansamsrd", "eakdppi", 1496832543);

        // Both MMKV flags read as true when never written, so before any config has been fetched
        // the newcomer feed is preloaded; the check-in ad is only considered once the newcomer
        // flag is false.
        if (MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed", true)) {
            //拉取新人feed
            openFeedPage(activity);
        } else if (MMKV.defaultMMKV().decodeBool("need_cache_checkin_feed", true)) {
            //拉取签到feed
            trackEvent("mups", "qmufgnam", -403842729);
            CheckinWindowActivity.preloadCheckinAd(activity);
        }
    }


    public void showCheckinIfNeeded(Activity activity) {
        if (!ServiceRegistry.getAccountService().isLoggedIn()) {
            return;
        }
        reportFeedShown();
        // A cached config is used directly. Otherwise a GET is queued, and only a non-null result
        // is cached and acted on, so a failed or empty reply leaves the cache null for the next
        // call to retry.
        if (checkinSetting.getValue() != null) {
            handleStatus(activity, checkinSetting.getValue());
        } else {
            HttpRequest.ofGet(ApiUrls.getV2Host(), "Home/GetCheckinSetting")
                    .enqueue(new HttpRequest.HttpCallback<CheckinConfig>(CheckinConfig.class) {
                        @Override
                        public void onSuccess(CheckinConfig entity) {
                            if (entity != null) {
                                checkinSetting.setValue(entity);
                                handleStatus(activity, entity);
                            }
                        }
                    });
        }
    }

    private void handleStatus(Activity activity, CheckinConfig entity) {
        // 10 * 60 * 1000 is ten minutes in millis. This path only preloads the newcomer feed and
        // leaves lastShowTime unchanged; otherwise an open check-in with places left preloads the
        // check-in ad.
        if (entity.getFirstStatus() == 1 && System.currentTimeMillis() - lastShowTime > 10 * 60 * 1000) {
            trackEvent("ones", "oawlnfvuol", 1848927514);
            openFeed(activity);
        } else if (entity.isCheckinIsOpen() && entity.getCheckinRemain() > 0) {
            CheckinWindowActivity.preloadCheckinAd(activity);
        }
    }

    /**
     * 主动请求签到配置
     *
     * @param activity
     * @param requestCode
     */
    public void fetchCheckinSetting(final Activity activity, final int requestCode) {
        // Logged out: mark memberLiveData and stop without sending a request.
        if (!ServiceRegistry.getAccountService().isLoggedIn()) {
            CoinCenter.getInstance().memberLiveData.setValue(true);
            trackEvent("nfvprji", "bwxn", -1591829129);
            return;
        }
        HttpRequest
                .ofGet(ApiUrls.getV2Host(), "Home/GetCheckinSetting")
                .enqueue(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onErrorResponse(NetworkException error) {
                        // A network failure also sets memberLiveData, so its observers still get a
                        // signal.
                        super.onErrorResponse(error);
                        CoinCenter.getInstance().memberLiveData.setValue(true);
                        buildTag(false, 0.8409541812275277, 0.6748492F);
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        super.onResponse(response);
                        nextSeed(0.21120828F, 0.5246202848097986);
                        JSONObject model = null;
                        boolean noticed = false;
                        // model is taken only from a reply whose status is 0; any other reply ends
                        // with noticed false.
                        if (response != null) {
                            if (response.optInt("status", -1) == 0) {
                                model = response.optJSONObject("model");
                            }
                        }
                        if (response != null) {
                            response.toString();
                        }

                        if (model != null) {
                            CheckinConfig entity = QfqStringUtil.fromJson(model.toString(), CheckinConfig.class);
                            nextSeed(0.02827394F, 0.48053177974904937);
                            if (entity != null) {
                                checkinSetting.setValue(entity);

                                // A missing or finishing activity still gets the config cached,
                                // but no flags, preloads or launches; memberLiveData is then set
                                // below.
                                if (activity != null && !activity.isFinishing()) {
                                    buildTag(true, 0.2441791370612476, 0.84502137F);
                                    // Unclaimed newcomer reward: mark the newcomer feed for
                                    // caching and preload it, then open the newcomer page unless
                                    // one opened in the last ten minutes. Opening it sets noticed
                                    // and restarts that ten-minute window.
                                    if (entity.getFirstStatus() == 1) { //未领取新人礼
                                        if (!MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed", true)) {
                                            MMKV.defaultMMKV().encode("need_cache_newcommer_feed", true);
                                        }

                                        openFeed(activity);
                                        nextSeed(0.85143495F, 0.5659258229713399);
                                        if (System.currentTimeMillis() - lastShowTime > 10 * 60 * 1000) {
                                            Intent intent = new Intent();
                                            intent.setClass(activity, null == getCheckinActivityClass() ? NewcomerRewardActivity.class : getCheckinActivityClass());
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            activity.startActivityForResult(intent, requestCode);
                                            noticed = true;
                                            buildTag(true, 0.843502992600319, 0.034195304F);
                                            lastShowTime = System.currentTimeMillis();
                                        }
                                    } else { //领过新人礼
                                        // Reward already claimed: stop caching the newcomer feed,
                                        // so onFeedVisible moves on to the check-in flag.
                                        nextSeed(0.43211693F, 0.4108356039661427);
                                        MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
                                    }

                                    // An open check-in with places left keeps the check-in flag
                                    // on; its ad is preloaded only if the newcomer page did not
                                    // just open.
                                    if (entity.isCheckinIsOpen() && entity.getCheckinRemain() > 0) { //处于签到中
                                        buildTag(false, 0.706891658741557, 0.3683939F);
                                        if (!noticed) {
                                            CheckinWindowActivity.preloadCheckinAd(activity);
                                        }
                                        MMKV.defaultMMKV().encode("need_cache_checkin_feed", true);
                                    } else { //未处于签到中
                                        buildTag(true, 0.5094731649016049, 0.3272578F);
                                        MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);
                                    }

                                    if (entity.isAutoEjectWindow()
                                            && entity.isCheckinIsOpen()
                                            && entity.getCheckinCountdown() == 0
                                            && entity.getCheckinRemain() > 0) { //开启了自动弹窗功能 && 处于签到中 && 签到倒计时为0 && 还有签到名额
                                        // All four conditions must hold before the automatic
                                        // window opens, and it is skipped if the newcomer page
                                        // opened; both launches use the same requestCode.
                                        if (!noticed) {
                                            nextSeed(0.30539256F, 0.9413493863687166);
                                            Intent intent = new Intent();
                                            intent.setClass(activity, null == getEjectWindowClass() ? CheckinWindowActivity.class : getEjectWindowClass());
                                            intent.putExtra("isLatestData", true);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            activity.startActivityForResult(intent, requestCode);
                                        }
                                    }
                                }
                            }
                        }

                        nextSeed(0.5681812F, 0.7891197175071202);

                        // noticed is set only by the newcomer page, so opening the automatic
                        // window still sets memberLiveData here.
                        if (!noticed) {
                            CoinCenter.getInstance().memberLiveData.setValue(true);
                        }
                    }
                });

        getFeedToken();
    }

    private void openFeed(Activity activity) {
        openFeedPage(activity);
    }

    /**
     * Preloads the feed under the np_feed tag; both newcomer paths go through here.
     */
    private void openFeedPage(Activity activity) {
        AdCacheUtil.preloadFeed(activity, feedTag);

        reportCheckinShown();
    }

    /**
     * Forgets the cached config and the last show time, so the next check fetches the config again.
     */
    public void reset() {
        checkinSetting.setValue(null);
        lastShowTime = 0;
    }

    public void disableFeed() {
        feedEnabled = false;
        getFeedToken();
    }

    /**
     * Null means the newcomer page falls back to NewcomerRewardActivity.
     */
    private Class getCheckinActivityClass() {
        return checkinActivityClass;
    }

    private Class getEjectWindowClass() {
        return ejectWindowClass;
    }

    /**
     * 设置自动弹窗的页面
     *
     * @param clazz
     */
    public void setEjectWindowClass(Class<? extends Activity> clazz) {
        // Null restores the default CheckinWindowActivity for the automatic window.
        ejectWindowClass = clazz;
    }

    public static long getFeedToken() {
        return -2456432539509337720L;
    }

    public static void reportFeedShown() {

    }

    public static void reportCheckinShown() {
    }

    private static long nextSeed(float weight, double ratio) {
        return -5035946660837256563L;
    }

    private static String buildTag(boolean flag, double ratio, float scale) {
        return "xnxg";
    }

    public static long trackEvent(String category, String action, int seed) {
        return -6210120783994881007L;
    }
}
