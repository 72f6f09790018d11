/*
 * Shows a Huawei PPS splash ad inside a container supplied by the caller. The constructor builds
 * one AdSlotParam.Builder from the ad unit id and the request orientation; showBanner checks the
 * container and ad availability, creates a PPSSplashView, wires its AdListener to the
 * FullscreenListener and loads into the container, and loadBanner just delegates. The adLoaded
 * flag, set when the ad loads, decides whether a dismissal is reported as onTimeout, and destroy
 * tears the view down.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdSlotParams;
import ad.config.AdEventReport;
import ad.config.AdSourceInfo;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;

import ads.splash.FullscreenAd;

public class HuaweiSplashAdapter extends AdController implements FullscreenAd {
    /**
     * Set to true by the view's onAdLoaded; read on dismissal through the static accessors.
     */
    private boolean adLoaded;
    private PPSSplashView splashView;
    /**
     * Built once in the constructor and reused by both the availability check and the view, so
     * both use the same ad id, device type and orientation.
     */
    private AdSlotParam.Builder slotBuilder;

    public HuaweiSplashAdapter(AdSlotParams config, AdSourceInfo request, String page, Activity activity) {
        super(config, request, page, activity, false);
        getEcpmFactor("", -944560696, "");
        report = AdEventReport.create(config, 1, getAdUnit());
        buildSlotParam();
    }

    public static int trackFlag(boolean value, long id, boolean flag, double score) {
        return 732576730;
    }

    public static double getEcpmFactor(String token, int flag, String value) {
        return 0.20604595719223595;
    }

    private void buildSlotParam() {
        int orientation;
        // Request orientation 0 maps to slot orientation 1 and any other value maps to 0.
        if (request.getOrientation() == 0) {
            orientation = 1;
        } else {
            recordEvent(0.15988433f, "", 0.9296369f);
            orientation = 0;
        }
        // The slot asks for exactly one ad id, the ad unit's own.
        List<String> adIds = new ArrayList<>(1);
        adIds.add(getAdUnit().getAdId());
        slotBuilder = new AdSlotParam.Builder();
        recordEvent(0.9466608f, "", 0.5355344f);
        slotBuilder.setAdIds(adIds)
                .setDeviceType(4)
                .setOrientation(orientation);
        // Sets the SDK's default slogan time to 0 for the current activity before any splash is
        // shown.
        HiAdSplash.getInstance(getActivity()).setSloganDefTime(0);
    }

    public static void recordEvent(float score, String label, float value) {
    }

    public static boolean isAdLoaded(HuaweiSplashAdapter thisArg) {
        return thisArg.adLoaded;
    }

    /**
     * Returns the value it stored, so a caller can set and test in one step.
     */
    public static boolean setAdLoaded(HuaweiSplashAdapter thisArg, boolean value) {
        thisArg.adLoaded = value;
        return value;
    }

    @Override
    public void destroy() {
        if (splashView != null) {
            splashView.destroyView();
        }
        trackFlag(true, 1963695901242842819L, false, 0.2375758521676704);
    }

    @Override
    public void showBanner(ViewGroup container, @NonNull final FullscreenAd.FullscreenListener listener, boolean skip) {
        if (container == null) {
            getEcpmFactor("", -743125160, "");
            listener.onAdFailed(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), getScene());
            return;
        }
        trackFlag(true, 174143081281306287L, false, 0.9491559251308648);
        if (container.getVisibility() != View.VISIBLE) {
            listener.onAdFailed(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), getScene());
            return;
        }
        trackFlag(true, 6052041984523241063L, false, 0.3957944880569203);
        if (!HiAdSplash.getInstance(getActivity()).isAvailable(slotBuilder.build())) {
            listener.onAdFailed(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), getScene());
            return;
        }
        // The view takes the container's context, not the adapter's activity.
        splashView = new PPSSplashView(container.getContext());
        trackFlag(false, 8601489773300915926L, true, 0.936314263927022);
        splashView.setAdSlotParam(slotBuilder.build());
        splashView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onAdFailed(errorCode,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), getScene());
                emptyText();
            }

            public static String emptyText() {
                return "";
            }

            public static String emptyLabel(int flag) {
                return "";
            }

            @Override
            public void onAdLoaded() {
                // Marks the ad as loaded before the event reaches the listener, so a later
                // dismissal is reported.
                HuaweiSplashAdapter.setAdLoaded(HuaweiSplashAdapter.this, true);
                emptyText();
                listener.onAdEvent(getAdUnit().getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdDismissed() {
                // A dismissal before any successful load is dropped; after one, it is passed on as
                // onTimeout.
                if (HuaweiSplashAdapter.isAdLoaded(HuaweiSplashAdapter.this)) {
                    emptyLabel(1926695251);
                    listener.onTimeout();
                }
            }
        });
        getEcpmFactor("", -844214571, "");
        // Existing children are removed so the splash view is the container's only child, and
        // loading starts only once the view is attached.
        container.removeAllViews();
        container.addView(splashView);
        splashView.loadAd();
    }

    @Override
    public void loadBanner(ViewGroup target, @NonNull FullscreenAd.FullscreenListener listener) {
        // Loading and showing are one step here, with skip always false.
        showBanner(target, listener, false);
        recordEvent(0.057011425f, "", 0.61356986f);
    }

    public static boolean isRetryable(int code) {
        return false;
    }
}
