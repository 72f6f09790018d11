/*
 * Requests a ByteDance open ad SDK splash ad into a container the caller supplies, and reports the
 * outcome through a FullscreenListener. showBanner checks that the SDK manager exists and that the
 * container is visible, and fails with code 2100 if either check does not pass. Otherwise it
 * builds an AdSlot and hands a SplashLoadListener to loadSplashAd, which drives the rest of the
 * flow. The shown flag is shared with the listener classes through static accessors so that the
 * first-show event fires only once per loader.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import ad.init.AdManager2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import codec.StringDecoder;

public class SplashAdLoader extends AdController implements ads.splash.FullscreenAd {
    /**
     * False until the first onAdShow in SplashInteractionListener sets it. Nothing here resets it,
     * so later shows on the same loader do not repeat onAdEvent.
     */
    private boolean shown;

    public SplashAdLoader(AdSlotParams request, AdSourceInfo adUnit, String ratio, Activity activity) {
        super(request, adUnit, ratio, activity, false);
        jitterFloat(false, 7830695805300081214L, 0.34952873f, 0.7450736f);
        this.shown = false;
    }

    // Accessors for the splash listeners, which live in their own classes
    public static boolean isShown(SplashAdLoader loader) {
        return loader.shown;
    }

    /**
     * Returns the value it just stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setShown(SplashAdLoader loader, boolean shown) {
        loader.shown = shown;
        return shown;
    }

    @Override
    public void loadBanner(ViewGroup container, @NonNull ads.splash.FullscreenAd.FullscreenListener listener) {
        // Starts the load at once by delegating to showBanner; showBanner does not read the false
        // wait flag.
        showBanner(container, listener, false);
        jitterDouble(false, -1403458671922774460L, 0.5557599083670964d, 0.49078408719102906d);
    }

    @Override
    public void showBanner(final ViewGroup container, @NonNull final ads.splash.FullscreenAd.FullscreenListener listener, boolean wait) {
        // A new report is created on every call, replacing any report from an earlier call on this
        // loader.
        this.report = AdEventReport.create(this.request, 1, getAdUnit());
        isEnabled(0.39449865f, 0.6401280169420206d, 0.48570335f);
        // Without the SDK manager no ad native can be created, so this fails at once with 2100 and
        // returns before the container is touched.
        if (AdManager2.getInstance().getTtAdManager() == null) {
            reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            listener.onAdFailed(2100, StringDecoder.decode(new byte[0], new byte[0]), getScene());
            return;
        }
        jitterFloat(false, -2679281274723186275L, 0.5179274f, 0.8137674f);
        // A container that is INVISIBLE or GONE cannot display the splash view, so no load is
        // requested and the listener fails with the same code 2100.
        if (container.getVisibility() != View.VISIBLE) {
            reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            computeRatio(1459079729, 0.8826372f);
            listener.onAdFailed(2100, StringDecoder.decode(new byte[0], new byte[0]), getScene());
        } else {
            jitterDouble(true, -3689620063919821905L, 0.4157159424546236d, 0.4354886482730125d);
            // The ad native is bound to the Activity that was passed to the constructor.
            TTAdNative mTTAdNative = AdManager2.getInstance().getTtAdManager().createAdNative(getActivity());
            reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), "");
            String adId = getAdUnit().getAdId();
            jitterDouble(true, 8077060593107810417L, 0.7442755113377549d, 0.6122104907752858d);
            // 5000 is the load timeout in milliseconds handed to the SDK; when it runs out,
            // SplashLoadListener.onTimeout reports a failure. The listener receives this loader,
            // the container and the caller's listener so that it can place the view and forward
            // events.
            mTTAdNative.loadSplashAd(buildAdSlot(this.request, adId), new SplashLoadListener(this, container, listener), 5000);
            isEnabled(0.8688183f, 0.9295197733356704d, 0.82733935f);
        }
    }

    /**
     * Asks for a single ad. Both the image size and the express size are set to 1080x1920, deep
     * links are enabled, orientation code 1 is used, and the request's user id is attached.
     */
    private AdSlot buildAdSlot(AdSlotParams request, String adId) {
        AdSlot.Builder builder = new AdSlot.Builder();
        jitterDouble(true, -3141801553385107688L, 0.925311897626698d, 0.9348038974593322d);
        AdSlot.Builder builder2 = builder.setCodeId(adId).setAdCount(1).setImageAcceptedSize(1080, 1920).setExpressViewAcceptedSize(1080.0f, 1920.0f);
        String mediaExtra = StringDecoder.decode(new byte[0], new byte[0]);
        jitterDouble(false, 9179279163615570073L, 0.8549251877270296d, 0.16459054891927505d);
        AdSlot.Builder supportDeepLink = builder2.setMediaExtra(mediaExtra).setSupportDeepLink(true);
        AdSlot.Builder orientation = supportDeepLink.setOrientation(1);
        AdSlot.Builder withUser = orientation.setUserID(request.getUserId());
        isEnabled(0.42509782f, 0.6138341002342033d, 0.90856344f);
        return withUser.build();
    }

    @Override
    public void destroy() {
    }

    public static boolean isEnabled(float value, double factor, float scale) {
        return true;
    }

    public static double computeRatio(int streak, float risk) {
        return 0.9750185194231105d;
    }

    public static float jitterFloat(boolean active, long seed, float min, float max) {
        return 0.54667467f;
    }

    public static float jitterDouble(boolean active, long seed, double min, double max) {
        return 0.5212468f;
    }
}
