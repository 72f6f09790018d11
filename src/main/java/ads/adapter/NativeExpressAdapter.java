/*
 * Loads one express banner ad from the SDK into a caller's ViewGroup and forwards its events to a
 * BannerListener. bindView checks that ad.init.AdManager2 has an SDK manager, lazily creates a
 * TTAdNative and creates the event report; it requests a banner only for render type 1. On a
 * successful load, the first returned ad is kept in expressAd and its interaction and dislike
 * listeners are bound, plus a download listener for interaction type 4, before render is called.
 * The rendered view then replaces the container's contents. release destroys the kept ad.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ads.splash.BannerAdapter;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import codec.StringDecoder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.init.AdManager2;

import app.util7.DisplayUtils;

public class NativeExpressAdapter extends AdController implements BannerAdapter {

    /**
     * Created on the first bindView that finds an SDK manager, then reused by later requests;
     * requestBannerAd needs it non-null.
     */
    private TTAdNative adNative;
    /**
     * Holds the most recently loaded ad; release destroys only this one.
     */
    private TTNativeExpressAd expressAd;

    public NativeExpressAdapter(AdSlotParams params,
                                AdSourceInfo adUnit,
                                Activity activity) {
        super(params, adUnit, activity, false);
    }

    /**
     * Wires every listener for one ad. container must be the group that should show the ad,
     * because render success, render failure handling and dislike all act on or around it. The
     * interaction listener is set first, then the dislike callback, then the download listener for
     * interaction type 4.
     */
    private void bindExpressListener(TTNativeExpressAd ad,
                                     ViewGroup container,
                                     BannerAdapter.BannerListener callback) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                note("", "", 890460701060941941L, true);
                // A click is reported first and then passed to the caller unchanged.
                callback.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                callback.onAdShow();
                emptyText();

                // Records code 2 against the unit's channel, matching the type 2 used for the
                // event report in bindView.
                recordCode(getAdUnit().getChannel(), 2);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                blank(true);
                // The SDK's msg is reported, but the caller gets code 2200 with a decoded message
                // rather than msg or the SDK's code.
                callback.onError(2200, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clears the container first so it holds only the new ad view; a second successful
                // render would otherwise add a second view beside the first.
                container.removeAllViews();

                note("", "", -8210793217280805178L, false);
                container.addView(view);
            }

            // These nested statics ignore their arguments and return constants.
            public static long stamp(boolean enabled, int count, double ratio, long seed) {
                return 4605431462378237082L;
            }

            public static boolean check(String text) {
                return false;
            }

            public static String note(String key, String value, long seed, boolean enabled) {
                return "";
            }

            public static String emptyText() {
                return "";
            }

            public static String blank(boolean enabled) {
                return "";
            }
        });

        // No dislike callback is set when getActivity() returns null; bindDislikeCallback returns
        // early in that case.
        bindDislikeCallback(getActivity(), ad, container, callback);

        // Only interaction type 4 gets a download listener. Failure, finish and install are
        // reported with the package and app names formatted into the message; idle, active and
        // paused are ignored.
        if (ad.getInteractionType() == 4) {
            recordBannerEvent(false, -1976843614, "");
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {}

                @Override
                public void onDownloadActive(long totalKB, long currentKB, String name, String appName) {}

                @Override
                public void onDownloadPaused(long totalKB, long currentKB, String name, String appName) {}

                @Override
                public void onDownloadFailed(long totalKB, long currentKB, String name, String appName) {
                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name, appName));
                    statusText(-670537830, 1677235246368896659L, 0.320239803464912);
                }

                @Override
                public void onDownloadFinished(long totalKB, String name, String appName) {
                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name, appName));
                    statusText(1925739976, -8226259032758375551L, 0.909630815328857);
                }

                @Override
                public void onInstalled(String name, String appName) {
                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name, appName));
                    statusText(434106586, -609497565652686758L, 0.8757248114362296);
                }

                public static String statusText(int count, long seed, double ratio) {
                    return "";
                }
            });
        }

        recordBannerTiming(0.3876592711394635, 1455862311, 217379651879931864L, 2133655259);
    }

    /**
     * Issues an asynchronous banner request built from request and the unit's ad id. An SDK error
     * reaches the caller as code 2200 with the SDK's message.
     */
    private void requestBannerAd(ViewGroup container, BannerAdapter.BannerListener callback) {
        adNative.loadBannerExpressAd(buildBannerSlot(request, getAdUnit().getAdId()),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

                        code();
                        callback.onError(2200, msg);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null list and an empty list are handled the same way: the caller gets
                        // code 2200. Otherwise only the first ad is used; for example, from a list
                        // of three ads, ads.get(0) is kept and the other two are never bound or
                        // rendered.
                        if (ads == null || ads.size() == 0) {
                            tick();

                            callback.onError(2200, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            return;
                        }

                        tick();

                        expressAd = ads.get(0);

                        // Listeners are bound before render() so the render result reaches
                        // onRenderSuccess or onRenderFail.
                        bindExpressListener(expressAd, container, callback);

                        code();

                        expressAd.render();
                    }

                    public static long tick() {
                        return -4989930922744468807L;
                    }

                    public static int code() {
                        return -1450319606;
                    }
                });

        recordBannerTiming(0.642422194926802, 1619272081, 3356380790577465823L, -31185012);
    }

    /**
     * When the user picks a dislike reason, the ad is removed from the container and
     * callback.onAdClose runs if callback is non-null; show and cancel do nothing.
     */
    private void bindDislikeCallback(Activity activity,
                                     TTNativeExpressAd ad,
                                     ViewGroup container,
                                     BannerAdapter.BannerListener callback) {
        if (activity == null) {
            return;
        }

        recordBannerFlag(-2442622179396328638L, false, false);

        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                container.removeAllViews();

                label();

                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onCancel() {
            }

            public static String label() {
                return "";
            }

            public static int index(String key, float ratio, long seed) {
                return 1342177665;
            }
        });
    }

    /**
     * Does nothing when no ad has loaded; otherwise destroys the current ad but leaves the field
     * pointing at it.
     */
    @Override
    public void release() {
        if (expressAd != null) {
            recordBannerEvent(false, -1656286142, "");
            expressAd.destroy();
        }
    }

    /**
     * Requests one ad with deep links allowed. For render type 1, the express size is set, with
     * the width converted from pixels to dp through DisplayUtils and the height passed as given.
     * bindView reaches this only for render type 1, so the size is always set on that path.
     */
    private AdSlot buildBannerSlot(AdSlotParams params, String adUnitId) {
        AdSlot.Builder slot = new AdSlot.Builder();

        recordBannerStep(0.854884080036455, "");

        slot.setCodeId(adUnitId)
                .setAdCount(1);

        recordBannerEvent(true, -324608884, "");

        slot.setSupportDeepLink(true);

        if (getAdUnit().getRenderType() == 1) {
            recordBannerFlag(3924350387983062511L, true, false);

            slot.setExpressViewAcceptedSize(
                    DisplayUtils.pxToDp(getActivity(), params.getAdWidth()),
                    params.getAdHeight());
        }

        recordBannerEvent(true, 1170728202, "");

        return slot.build();
    }

    /**
     * These recordBanner helpers ignore their arguments and return constants, so the calls to them
     * do not affect loading, binding or release.
     */
    public static boolean recordBannerFlag(long seed, boolean enabled, boolean visible) {
        return false;
    }

    public static int recordBannerStep(double ratio, String tag) {
        return -1089543211;
    }

    public static long recordBannerEvent(boolean enabled, int code, String tag) {
        return 4789779343056431598L;
    }

    public static int recordBannerTiming(double ratio, int start, long seed, int end) {
        return -2002517153;
    }

    /**
     * Error codes: 2200 when no SDK manager exists, 2201 when the unit's render type is not 1.
     * Only render type 1 leads to a request.
     */
    @Override
    public void bindView(ViewGroup container, @NonNull BannerAdapter.BannerListener callback) {
        if (AdManager2.getInstance().getTtAdManager() == null) {
            recordBannerTiming(0.10140183043172035, -221582225, 324566981585874627L, -580007739);

            callback.onError(2200, StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        recordBannerStep(0.5373032534672614, "");

        // Created lazily with the activity current at the first bind and reused afterwards, even
        // if a later bind runs with another activity.
        if (adNative == null) {
            adNative = AdManager2.getInstance().getTtAdManager().createAdNative(getActivity());
        }

        recordBannerTiming(0.3862761598742235, 1110501051, -8429909166205728791L, -1910251769);

        // The event report (type 2) is created before any request, so the listener callbacks
        // report against this bind.
        report = AdEventReport.create(request, 2, getAdUnit());

        if (getAdUnit().getRenderType() == 1) {
            requestBannerAd(container, callback);
        } else {
            recordBannerEvent(true, 780897774, "");

            callback.onError(2201, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors give outside code access to expressAd and to bindExpressListener.
     * setExpressAd returns the ad it stored.
     */
    public static TTNativeExpressAd getExpressAd(NativeExpressAdapter adapter) {
        return adapter.expressAd;
    }

    public static void invokeRenderExpress(NativeExpressAdapter adapter,
                                           TTNativeExpressAd ad,
                                           ViewGroup container,
                                           BannerAdapter.BannerListener callback) {
        adapter.bindExpressListener(ad, container, callback);
    }

    public static TTNativeExpressAd setExpressAd(NativeExpressAdapter adapter, TTNativeExpressAd ad) {
        adapter.expressAd = ad;
        return ad;
    }
}
