/*
 * Turns the splash ad's interaction callbacks into calls on the caller's FullscreenListener,
 * reporting each event to the loader first. A click maps to onAdClicked, a skip to onAdLoaded, and
 * the end of the display time to onTimeout. onAdEvent(null, null) fires only on the first show per
 * loader, guarded by the shared shown flag.
 */
package ads.adapter;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import codec.StringDecoder;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final SplashLoadListener loadListener;

    public SplashInteractionListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // The SDK's interaction type is reported as a decimal string.
        this.loadListener.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), type + "");
        traceLabel(-8549772148808224127L, "", 0.40233122831872703d, 1414377290);
        this.loadListener.listener.onAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        this.loadListener.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), type + "");
        // The flag is read and set through SplashAdLoader's accessors. Repeated onAdShow calls are
        // still reported and recorded, but they do not notify the listener again.
        if (!SplashAdLoader.isShown(this.loadListener.loader)) {
            traceLabel(3065208458952164685L, "", 0.04046394100215389d, -1577478850);
            this.loadListener.listener.onAdEvent(null, null);
            SplashAdLoader.setShown(this.loadListener.loader, true);
        }
        traceLabel(-3887994126589077158L, "", 0.6583385150589006d, 2115416775);
        AdController controller = this.loadListener.loader;
        // Runs on every show, not only the first, recording the ad unit's channel with a count of
        // 1.
        controller.recordCode(controller.getAdUnit().getChannel(), 1);
    }

    @Override
    public void onAdSkip() {
        this.loadListener.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), "");
        traceLabel(3254083135929427070L, "", 0.4248461008759896d, 1881870809);
        // A skip is forwarded as onAdLoaded; the listener receives no separate skip event.
        this.loadListener.listener.onAdLoaded();
    }

    @Override
    public void onAdTimeOver() {
        this.loadListener.loader.reportSimple(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), "");
        traceLabel(5815504388220041663L, "", 0.03987381984783245d, 1592509858);
        this.loadListener.listener.onTimeout();
    }

    public static String traceLabel(long time, String userId, double delta, int source) {
        return "";
    }
}
