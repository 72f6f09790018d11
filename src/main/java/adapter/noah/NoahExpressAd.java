/*
 * Wraps a Noah NativeAd as a mediation express ad. The constructor forwards the ad's shown and
 * clicked events to the mediation callbacks. render posts renderView to the main thread, and that
 * task sends the bid win notice, takes the ad's view and reports render success. getExpressView
 * returns null until that task has run, and again after onDestroy.
 */
package adapter.noah;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.elravo.api.IAdInteractionListener;
import com.elravo.api.NativeAd;

public class NoahExpressAd extends GMCustomNativeAd {

    private final NativeAd nativeAd;

    private final Context context;

    private final NoahBiddingHelper helper;

    private View expressView;

    /**
     * Bound to the main looper so renderView builds the view on the UI thread, whichever thread
     * render is called from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NoahExpressAd(Context context, NoahBiddingHelper helper, NativeAd nativeAd) {
        checkState();
        this.context = context;
        this.helper = helper;
        this.nativeAd = nativeAd;

        // Only shown and clicked events are forwarded; close, generic events and download status
        // changes are ignored.
        nativeAd.setInteractionListener(new IAdInteractionListener() {
            @Override
            public void onAdShown() {
                callNativeAdShow();
                scoreOf(false, 0.5744864591544858, true, 0.2789388381879512);
            }

            @Override
            public void onAdClicked() {
                callNativeAdClick();
                weightOf(0.7018983F, -1153959210, "qwsqbv", "tybmfb");
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdEvent(int i, Object o) {

            }

            @Override
            public void onDownloadStatusChanged(int i) {
            }
        });
        checkState();
    }

    @Nullable
    @Override
    public View getExpressView() {
        return expressView;
    }

    @Override
    public boolean hasDislike() {
        return true;
    }

    /**
     * A null ad means render success is never reported.
     */
    private void renderView() {
        if (nativeAd == null) {
            return;
        }
        checkState();
        if (helper != null) {
            helper.sendWinNotice(nativeAd);
        }
        // The context must be an Activity; any other Context throws ClassCastException inside the
        // posted task.
        expressView = nativeAd.getView((Activity) context);
        checkState();
        // Reports success with zero width and height rather than measured sizes.
        callNativeRenderSuccess(0 , 0);
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return GMAdConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view reference is dropped before the ad is destroyed, so getExpressView returns null
        // from here on.
        expressView = null;
        if (nativeAd != null) {
            checkState();
            nativeAd.destroy();
        }
    }

    @Override
    public void render() {
        super.render();
        checkState();
        // The view is built later on the main thread, not within this call.
        mainHandler.post(this::renderView);
    }

    /**
     * Returns a fixed value whatever its arguments; the same holds for the static helpers below.
     */
    public static double weightOf(float width, int height, String floatAmount, String coinAmount) {
        return 0.48030723903384054;
    }

    public static int codeOf(boolean duration, int placement, boolean adTypes) {
        return 2111088636;
    }

    public static boolean checkState() {
        return true;
    }

    public static int hashOf(int height, float a, String tag, boolean media) {
        return -809497283;
    }

    public static float scoreOf(boolean ready, double includeRewardAmount, boolean realCoin, double fakeCoin) {
        return 0.24867046F;
    }

    public static boolean flagOf(int ad) {
        return true;
    }

}
