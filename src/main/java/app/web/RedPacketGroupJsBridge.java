/*
 * JavaScript bridge for the red-packet web page, extending AdJsBridge and bound either to a
 * fragment or to an activity, each held weakly. The page calls the @JavascriptInterface methods
 * off the main thread. Ad show and close requests hop to the UI thread and become RedPacketEvent
 * posts on whichever host is set. Other calls open screens, share, add calendar entries, request
 * location permission or read the cached address. getActivity, getContext, startActivity and
 * isActivityGone are overridden so the base bridge works against the same host.
 */
package app.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewFragment;
import com.evrizo.lucky_group.share.ShareBoardActivity;

import app.analytics.AdSdk;

import app.bridge2.AdJsBridge;

import app.share.WeChatShare;

import com.app.main.login.LoginManager;

import geo.location.LocationHelper;

import java.lang.ref.WeakReference;

import app.event.CalendarSchedule;

import event.RedPacketEvent;

import app.calendar.CalendarHelper;

import jscallback.LoadingStateManager;

import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 *
 * 红包的浏览器接口
 */
@Deprecated
public class RedPacketGroupJsBridge extends AdJsBridge{

    /**
     * Only one of the two references is set, by whichever constructor ran. The other stays null,
     * and the methods below test for null to tell which host they serve.
     */
    private WeakReference<RedPacketGroupWebViewActivity> activityRef;
    private WeakReference<RedPacketGroupWebViewFragment> fragmentRef;

    /**
     * Fragment-hosted bridge; the base class also receives the fragment and the loading state
     * manager.
     */
    public RedPacketGroupJsBridge(RedPacketGroupWebViewFragment fragment, LoadingStateManager loadingStateManager) {
        super(fragment, loadingStateManager);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Activity-hosted bridge; fragmentRef stays null, so every host check falls through to
     * activityRef.
     */
    public RedPacketGroupJsBridge(RedPacketGroupWebViewActivity activity, LoadingStateManager loadingStateManager) {
        super(activity, loadingStateManager);
        activityRef = new WeakReference<>(activity);
    }


    @Override
    @JavascriptInterface
    public void openActivity(String activityFlag, String callbackId) {
        // Returns without effect for a gone host or an empty flag; any exception from starting the
        // screen is swallowed.
        if (isActivityGone() || TextUtils.isEmpty(activityFlag)) {
            return;
        }
        try {
            // Only "moneybox" opens a screen; any other flag reaches default and does nothing.
            switch (activityFlag) {
                default:
                    break;
                case "moneybox":
                    startActivity(new Intent(getContext(), MoneyBoxActivity.class));
                    break;
            }
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void share(final String channel,
                      final String title,
                      final String desc,
                      final String url,
                      final String iconUrl,
                      final String is_new_order,
                      final String coinNum) {
        switch (channel) {
            case "wechat":
            case "moment":
                // Maps "wechat" to 100 and "moment" to 200 for WeChatShare, with the app id taken
                // from LoginManager.
                final int shareChannel = "wechat".equals(channel) ? 100 : "moment".equals(channel) ? 200 : 0;
                WeChatShare.getInstance().share(getContext(), LoginManager.getInstance().getWechatAppId(getContext()), shareChannel, title, desc, url, iconUrl);
                break;
            default:
                // Any other channel opens ShareBoardActivity with the text, url, title and icon
                // url as extras; is_new_order and coinNum are not passed on.
                Intent shareIntent = new Intent(getContext(), ShareBoardActivity.class);
                shareIntent.putExtra("SHARE_MSG", desc);
                shareIntent.putExtra("SHARE_URL", url);
                shareIntent.putExtra("SHARE_TITLE", title);
                shareIntent.putExtra("SHARE_CoinUrl", iconUrl);
                startActivity(shareIntent);
        }
    }

    @JavascriptInterface
    public void addFeedCount(int count) {
    }

    @JavascriptInterface
    public boolean getRaiseChickenFlag() {
        return true;
    }

    @JavascriptInterface
    public String getFlavorName() {
        return null;
    }

    @JavascriptInterface
    public void addCalendarSchedule(String title, long startTime, long endTime) {
        if (TextUtils.isEmpty(title) || isActivityGone()) {
            return;
        }
        // Clears any schedule left from an earlier call before deciding, so only the latest
        // request can be pending.
        pendingSchedule = null;
        // With calendar permission the entry is added at once; otherwise it waits in
        // pendingSchedule until the permission answer arrives.
        if (CalendarHelper.isGranted(getContext())) {
            CalendarHelper.addSchedule(getContext(), new CalendarSchedule(title, startTime, endTime));
        } else {
            pendingSchedule = new CalendarSchedule(title, startTime, endTime);
            PermissionUtils.permission("CALENDAR")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Reads the field rather than a local, so if a later call replaces
                            // pendingSchedule before the answer, the newer entry is the one added.
                            CalendarHelper.addSchedule(getActivity(), pendingSchedule);
                            pendingSchedule = null;
                        }

                        @Override
                        public void onDenied() {
                            // Denial discards the entry without telling the page.
                            pendingSchedule = null;
                        }

                    })
                    .request();
        }
    }
    /**
     * Holds the schedule awaiting a permission answer; null when none is waiting.
     */
    public CalendarSchedule pendingSchedule;

    @JavascriptInterface
    public void openPermission(String permissionType) {
        if (isActivityGone()) {
            return;
        }
        // Three flows use separate request codes: 10010 for location permission alone, 10012 for
        // permission plus the GPS check, and 10011 for the location settings screen. Each flow
        // prefers the fragment host.
        switch (permissionType) {
            case "locationAndGps":
                if (null != fragmentRef && null != fragmentRef.get()) {
                    LocationHelper.getInstance().requestPermissionFromFragment(
                            fragmentRef.get(),
                            10012,
                            new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    // After the grant, GPS off opens the location settings with
                                    // code 10011, while GPS on fetches the location status
                                    // immediately.
                                    if (!LocationHelper.getInstance().isLocationEnabled(fragmentRef.get().getContext())) {
                                        LocationHelper.getInstance().openLocationSettingsFromFragment(
                                                fragmentRef.get(),
                                                10011);
                                    } else {
                                        LocationHelper.getInstance().fetchLocationStatus(fragmentRef.get().getContext());
                                    }
                                }

                                @Override
                                public void onDenied() {
                                    // Denial is reported as the text "PERMISSION_DENIED" through
                                    // LocationHelper.postAddress.
                                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                                }
                            }
                    );
                } else if (null != activityRef && null != activityRef.get()) {
                    // Activity-host version of the same flow, used only when no fragment is alive.
                    LocationHelper.getInstance().requestPermissionWithCallback(
                            activityRef.get(),
                            10012,
                            new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    if (!LocationHelper.getInstance().isLocationEnabled(activityRef.get())) {
                                        LocationHelper.getInstance().openLocationSettings(
                                                activityRef.get(),
                                                10011);
                                    } else {
                                        LocationHelper.getInstance().fetchLocationStatus(activityRef.get());
                                    }
                                }

                                @Override
                                public void onDenied() {
                                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                                }
                            }
                    );
                }

                break;
            // Asks for location permission only and fetches the status on grant, with no GPS
            // check.
            case "location":
                if (null != fragmentRef && null != fragmentRef.get()) {
                    LocationHelper.getInstance().requestPermissionFromFragment(
                            fragmentRef.get(),
                            10010,
                            new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    LocationHelper.getInstance().fetchLocationStatus(fragmentRef.get().getContext());
                                }

                                @Override
                                public void onDenied() {
                                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                                }
                            }
                    );
                } else if (null != activityRef && null != activityRef.get()) {
                    LocationHelper.getInstance().requestPermissionWithCallback(
                            activityRef.get(),
                            10010,
                            new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    LocationHelper.getInstance().fetchLocationStatus(activityRef.get());
                                }

                                @Override
                                public void onDenied() {
                                    LocationHelper.getInstance().postAddress("PERMISSION_DENIED");
                                }
                            }
                    );
                }
                break;
            // Opens the location settings directly, with no permission request.
            case "gps":
                if (null != fragmentRef && null != fragmentRef.get()) {
                    LocationHelper.getInstance().openLocationSettingsFromFragment(
                            fragmentRef.get(),
                            10011);
                } else if (null != activityRef && null != activityRef.get()) {
                    LocationHelper.getInstance().openLocationSettings(
                            activityRef.get(),
                            10011);
                }
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public String getLocationAddress() {
        if (isActivityGone()) {
            return "";
        }
        // Prefers the address cached under "first_location_address"; LocationHelper is asked for a
        // fresh status only when that is empty.
        String address = QfqPreferencesUtil.getString(getContext(), "first_location_address");
        if (TextUtils.isEmpty(address)) {
            address = LocationHelper.getInstance().fetchLocationStatus(getContext());
        }
        // An empty result or the markers "NO_PERMISSION" and "NO_GPS" trigger a fragment refresh,
        // but the marker text itself is still returned to the page.
        if (TextUtils.isEmpty(address) ||
                "NO_PERMISSION".equals(address) ||
                "NO_GPS".equals(address)
        ) {
            // The refresh runs only for a fragment host; exceptions are printed and do not change
            // the returned value.
            try {
                if (null != fragmentRef && null != fragmentRef.get()) {
                    fragmentRef.get().refreshLocation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return address;
    }

    @JavascriptInterface
    public void onKeyBackPress(String result) {
        if (isActivityGone()) {
            return;
        }
        // Only the result "1" forwards the back press to the activity host; a fragment host
        // ignores it.
        if ("1".equals(result) && null != activityRef) {
            activityRef.get().onBackKeyPressed();
        }
    }

    /**
     * Single-slot form that uses "feed" as the post id.
     */
    @JavascriptInterface
    public void showAdvertView(String ids, String midUrl) {
        showAdverView2(ids, midUrl, "feed");
    }

    @JavascriptInterface
    public void closeAdvertView() {
        closeAdvertView2("feed");
    }

    /**
     * JavaScript calls arrive off the main thread, so the event post is moved to the UI thread.
     */
    @JavascriptInterface
    public void closeAdvertView2(String postId) {
        ThreadUtils.runOnUiThread(() -> closeAdvert(postId));
    }

    @JavascriptInterface
    public void showAdverView2(String ids, String midUrl, String postId) {
        // Same hop to the UI thread before parsing and posting the show event.
        ThreadUtils.runOnUiThread(() -> showAdvert(ids, midUrl, postId));
    }

    @JavascriptInterface
    public void navToWithdraw() {
    }

    /**
     * Posts a close event for the given post id to the fragment host if one is alive, else to the
     * activity host.
     */
    private void closeAdvert(String postId) {
        if (null != fragmentRef && null != fragmentRef.get()) {
            fragmentRef.get().postEvent(new RedPacketEvent(true, postId));
        } else {
            if (null != activityRef && null != activityRef.get()) {
                activityRef.get().postEvent(new RedPacketEvent(true, postId));
            }
        }
    }

    private void showAdvert(String adverPosStr, String midUrl, String postId) {
        // All three arguments must be non-empty, or nothing is posted.
        if (TextUtils.isEmpty(adverPosStr)
                || TextUtils.isEmpty(midUrl)
                || TextUtils.isEmpty(postId)) {
            return;
        }
        if (!TextUtils.isEmpty(adverPosStr)
                && !TextUtils.isEmpty(midUrl)
                && !TextUtils.isEmpty(postId)) {
            // ids is split on '|' into up to three numbers, each read through Float and then cut
            // to int, so "5.0" gives 5. A missing or unreadable part stays 0, e.g. "12|34" yields
            // 12, 34, 0.
            String[] adverPosArr = adverPosStr.split("\\|");
            int appId = 0;
            int splashPosId = 0;
            int midPosId = 0;
            try {
                appId = Float.valueOf(adverPosArr[0]).intValue();
            } catch (Exception e) {
            }
            try {
                splashPosId = Float.valueOf(adverPosArr[1]).intValue();
            } catch (Exception e) {
            }
            try {
                midPosId = Float.valueOf(adverPosArr[2]).intValue();
            } catch (Exception e) {
            }
            // The event goes to the fragment when one is alive, else to the activity; with
            // neither, it is dropped.
            if (null != fragmentRef && null != fragmentRef.get()) {
                fragmentRef.get().postEvent(new RedPacketEvent(appId, splashPosId, midPosId, midUrl, postId));
            } else {
                if (null != activityRef && null != activityRef.get()) {
                    activityRef.get().postEvent(new RedPacketEvent(appId, splashPosId, midPosId, midUrl, postId));
                }
            }
        }
    }


    @Override
    public Activity getActivity() {
        // The fragment reference wins when set and gives the activity the fragment is attached to,
        // which can be null once it is detached.
        if (null != fragmentRef) {
            return fragmentRef.get().getActivity();
        }
        if (null != activityRef) {
            return activityRef.get();
        }
        return null;
    }

    @Override
    public Context getContext() {
        if (null != fragmentRef) {
            return fragmentRef.get().getContext();
        }
        if (null != activityRef) {
            // For an activity host the application context is returned, not the activity itself.
            return activityRef.get().getApplicationContext();
        }
        return null;
    }

    @Override
    public void startActivity(Intent intent) {
        // Checks the activity host first, unlike getActivity and getContext; since one reference
        // is always null, this still picks the same host.
        if (null != activityRef) {
            activityRef.get().startActivity(intent);
        } else if (null != fragmentRef) {
            fragmentRef.get().startActivity(intent);
        }
    }

    @Override
    public boolean isActivityGone() {
        // Gone when no host is bound, when the weak reference has been cleared, or when the host
        // is detaching, removing, finishing or destroyed; most entry points check this first.
        if (null == fragmentRef && null == activityRef) {
            return true;
        }
        if (null != fragmentRef && (null == fragmentRef.get() || null == fragmentRef.get().getActivity() || fragmentRef.get().isDetached() || fragmentRef.get().isRemoving())) {
            return true;
        }
        if (null != activityRef && (null == activityRef.get() || activityRef.get().isDestroyed() || activityRef.get().isFinishing())) {
            return true;
        }
        return false;
    }

    @Override
    @JavascriptInterface
    public void openWebModuleWithType(int promotionType, String url, String parameters) {
        if (isActivityGone()) {
            return;
        }
        // Type 0 opens another red-packet web page with the url, the optional page config and a
        // "fromweb" flag; any other type goes to AdSdk.showAd.
        if (0 == promotionType) {
            Intent intent = new Intent(getContext(), RedPacketGroupWebViewActivity.class);
            intent.putExtra("ext_webView_from_url", url);
            if (!TextUtils.isEmpty(parameters)) {
                intent.putExtra("ext_webView_pageconfig", parameters);
            }
            intent.putExtra("fromweb", true);
            ActivityUtils.startActivity(getActivity(), intent);
        } else {
            AdSdk.showAd(promotionType, url, parameters, getActivity());
        }
    }

}
