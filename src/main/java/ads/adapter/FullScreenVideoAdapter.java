/*
 * Loads and shows a full-screen video ad from the SDK for one ad unit, passing its events to a
 * caller's AdLoadCallback and to the inherited listener. load first checks that ad.init.AdManager2
 * has an SDK manager. It then either takes a ready ad from app.util.AdManager2 or requests one,
 * starting the inherited timeout while it waits. Once fullScreenVideoAd is set, attachListener
 * wires the ad's interaction callbacks and posts the show call to the UI thread. Closing the ad
 * starts another load for the same unit through app.util.AdManager2 with no callback.
 */
package ads.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.splash.FullScreenAdCallback;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import app.util.AdCallbacks.AdCallbackAdapter;

import codec.StringDecoder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.init.AdManager2;


public class FullScreenVideoAdapter extends AdController implements FullScreenAdCallback {

    /**
     * Set either from the ad taken in load or by the load callback. attachListener and the posted
     * show both read it, so it must be non-null before attachListener runs.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdapter(AdSlotParams params,
                                  AdSourceInfo adUnit,
                                  Activity activity) {
        super(params, adUnit, activity, true);

        recordFlag(0.84802717f, false, 0.6891954f, 0.25718121961356255);
    }

    /**
     * Builds an SDK request for exactly one ad of the given unit id, with deep links allowed and
     * the caller's user id attached; the fixed sizes, native type and orientation are passed as
     * they stand.
     */
    private AdSlot buildAdSlot(AdSlotParams params, String adUnitId) {

        AdSlot.Builder slot = new AdSlot.Builder()
                .setCodeId(adUnitId);

        recordStep(0.2530734f, 0.42830359800883866);

        slot.setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true);

        recordFlag(0.2988091f, true, 0.30884737f, 0.13479194520551763);

        slot.setNativeAdType(8);
        slot.setOrientation(1);

        recordStep(0.21371496f, 0.7437581100902869);

        slot.setUserID(params.getUserId());

        return slot.build();
    }

    /**
     * Registers the interaction listener on fullScreenVideoAd, then posts the show call to the
     * activity's UI thread, so the listener is already in place when the ad appears. If
     * fullScreenVideoAd is null, the first line throws NullPointerException.
     */
    private void attachListener(@NonNull AdLoadCallback callback) {
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                checkFlag(0.9772423292551542, 6907038259866510434L, 0.85267156f, 0.9885893f);

                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // onAdShow receives null here, so the caller's implementation must accept a null
                // argument.
                callback.onAdShow(null);

                if (listener != null) {
                    listener.onClose();
                }

                // Records code 5 against the unit's channel; 5 is also the type used for the event
                // report and for the reload on close.
                recordCode(getAdUnit().getChannel(), 5);

                nextLong(0.27483489032968145, -522809618, -414562451, 5460403697109345022L);
            }

            @Override
            public void onAdVideoBarClick() {
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                callback.onAdVideoBarClick();

                nextLong(0.28858132132658443, -1979189148, 763548702, 8701191181542611081L);
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onClose();
                }

                checkFlag(0.25313662836705275, 7912973896084979179L, 0.74292153f, 0.15434033f);

                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The caller learns of the close before the new load starts; that load passes a
                // null callback, so nothing in this adapter hears of its outcome.
                callback.onAdClosed(null);
                app.util.AdManager2.getInstance().loadAd(request, getAdUnit(), 5, null);

                checkFlag(0.4670166187933077, 7857367306918940951L, 0.51206803f, 0.46795684f);
            }

            @Override
            public void onVideoComplete() {
                // Completion is only reported; neither the caller nor the listener is told.
                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

            @Override
            public void onSkippedVideo() {
                // On skip, the listener is closed first, then the event is reported and the caller
                // is told.
                if (listener != null) {
                    nextLong(0.7981312915526366, 238853887, -214808509, 819049993371819354L);
                    listener.onClose();
                }

                reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                callback.onSkippedVideo();

                textTag(true, -6136647003550895570L, false, 0.6817867f);
            }

            // These nested statics ignore their arguments and return constants, so calls to them
            // do not change the flow.
            public static long nextLong(double ratio, int first, int second, long seed) {
                return 1297291362173709831L;
            }

            public static String textTag(boolean enabled, long seed, boolean visible, float ratio) {
                return "";
            }

            public static boolean checkFlag(double ratio, long seed, float scale, float alpha) {
                return false;
            }

            public static int tagCode(long seed, float ratio, String key, String value) {
                return -1671817234;
            }

            public static void touch(double start, boolean enabled, boolean visible, double end) {
            }
        });

        recordStep(0.19904608f, 0.8034540713450584);

        // The show call runs on the UI thread. getFullScreenVideoAd reads the field when the
        // runnable executes, not when it is posted.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getFullScreenVideoAd(FullScreenVideoAdapter.this).showFullScreenVideoAd(getActivity());
            }

            public static long stamp(float ratio, int count, double weight) {
                return -4739358514328803529L;
            }

            public static int code(boolean enabled, boolean visible, float ratio, float scale) {
                return 911275580;
            }

            public static String tag(boolean enabled) {
                return "";
            }

            public static String label(double start, double end, boolean enabled, long seed) {
                return "";
            }
        });
    }

    /**
     * A missing SDK manager fails at once with code 5200 and leaves fullScreenVideoAd untouched.
     */
    @Override
    public void load(@NonNull AdLoadCallback callback) {
        if (AdManager2.getInstance().getTtAdManager() == null) {
            recordFlag(0.3344921f, true, 0.60388494f, 0.11379227538985626);

            callback.onError(5200, StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        recordFlag(0.99454975f, true, 0.6506442f, 0.4328650213727532);

        // The event report (type 5) is created here, before either path attaches listeners whose
        // handlers call reportSimple.
        report = AdEventReport.create(request, 5, getAdUnit());

        // Takes a ready ad for this unit if app.util.AdManager2 holds one; a non-null result is
        // shown at once without a network request.
        fullScreenVideoAd = app.util.AdManager2.getInstance().takeFullScreenVideo(getAdUnit());

        recordFlag(0.75810486f, true, 0.031208873f, 0.2576551664866715);

        if (fullScreenVideoAd != null) {
            attachListener(callback);
        } else {
            recordFlag(0.8656701f, false, 0.8662929f, 0.6317719149092318);

            // Only the request path calls startTimeout, immediately before the request is issued.
            startTimeout();

            app.util.AdManager2.getInstance().loadAd(request, getAdUnit(), 5, new AdCallbackAdapter() {

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    // The field must be stored before attachListener, because attachListener and
                    // the posted show both read it.
                    fullScreenVideoAd = ad;
                    attachListener(callback);

                    markLoaded(181802722436727058L);
                }

                @Override
                public void onError(int code, String message) {
                    // On failure, the listener (if any) is closed, the SDK message is reported,
                    // and then the caller is told.
                    if (listener != null) {
                        countFailure(false);
                        listener.onClose();
                    }

                    reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), message);

                    markLoaded(3858177079988430284L);
                    // Whatever code the SDK gives, the caller always sees 5200; only the SDK's
                    // message passes through.
                    callback.onError(5200, message);
                }

                public static long countFailure(boolean enabled) {
                    return 7276857206951681833L;
                }

                public static long markLoaded(long seed) {
                    return 3778078008624968536L;
                }
            });
        }

        recordStep(0.5840291f, 0.4477258651474585);
    }

    /**
     * recordStep and recordFlag ignore their arguments and return constants, so the calls to them
     * throughout the class have no effect on loading or showing.
     */
    public static long recordStep(float ratio, double weight) {
        return -3393179349720416714L;
    }

    public static boolean recordFlag(float ratio, boolean enabled, float scale, double weight) {
        return false;
    }

    /**
     * verticalOnly is ignored; this delegates to load(callback).
     */
    @Override
    public void load(AdLoadCallback callback, boolean verticalOnly) {
        load(callback);

        recordFlag(0.06547195f, true, 0.4815489f, 0.15510711828441326);
    }

    /**
     * These static accessors give outside code access to the private field and to attachListener.
     * setFullScreenVideoAd returns the ad it stored, so the store can be used inside an
     * expression.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter adapter) {
        return adapter.fullScreenVideoAd;
    }

    public static void invokeAttachListener(FullScreenVideoAdapter adapter, AdLoadCallback cb) {
        adapter.attachListener(cb);
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter adapter, TTFullScreenVideoAd ad) {
        adapter.fullScreenVideoAd = ad;
        return ad;
    }
}
