package adstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ad.config.AdDetail;
import ad.info.AdInfo;
import ad.loader.AdBootstrap;
import ad.mediation.loader.MediationAdLoader;
import ads.splash.AdsFacade;
import ads.splash.InitCallback;
import app.ads.ResponseCallback;
import app.browser.PopAdActivity;
import app.browser.RewardPopupActivity;
import app.core.ads.manager.AdManager2;
import app.request.AccountRequest;
import app.util.ActivityOverlayCallbacks;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import codec.StringDecoder;
import com.synovan.sdk.ads.popup.PopAdView;
import start.AppStart;
import vch.qfq.raise_chicken_lib.R;

/**
 * The SDK start that the privacy gate sets off starts the ad SDK before its listeners hear
 * success; a reward video asked for afterwards goes as far as the ad source allows.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStartTest {

    /** The loading dialog's picture is a Glide request. */
    @After
    public void letTheNextApplicationSetGlidesTag() throws Exception {
        AppStart.letTheNextApplicationSetGlidesTag();
    }

    /**
     * With no ad source configured, the extra red packet's open button ends in the reward video's
     * load-failure toast.
     */
    @Test
    public void rewardVideoAfterTheStartEndsInItsLoadFailureToast() throws Exception {
        boolean[] adSdkStartedFirst = new boolean[1];
        AdsFacade.init(new InitCallback() {
            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onSuccess() {
                adSdkStartedFirst[0] = GMMediationAdSdk.configLoadSuccess();
            }
        });
        AppStart.run(System.out, 2);
        assertTrue(adSdkStartedFirst[0]);

        Activity dialog = Robolectric.buildActivity(ExtraRedPacketActivityDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), ExtraRedPacketActivityDialog.class)).setup().get();
        dialog.findViewById(R.id.iv_open).performClick();
        ShadowLooper.idleMainLooper();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("加载失败，请稍后重试", toast.getText().toString());
    }

    /** A popup ad started with no ad code has nothing to load and closes itself. */
    @Test
    public void popupAdWithNoSlotCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdsFacade.getSplashAds().showSplash(host, null);
        Intent popup = shadowOf(host).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(PopAdActivity.class, popup).setup().get().isFinishing());
    }

    /** A web-link ad carries no app info; it still formats for logging and display. */
    @Test
    public void adWithNoAppInfoFormats() {
        AdDetail webLinkAd = new AdDetail();
        webLinkAd.title = "领取金币";
        webLinkAd.targetUrl = "https://ad.example/";
        assertNotNull(webLinkAd.toString());
    }

    /**
     * The start's ad config fetch fails with no server; a caller that waits for the config after
     * that goes on at once, as the ones that waited before it did.
     */
    @Test
    public void waitingForTheAdConfigAfterItsFetchFailedGoesOn() throws Exception {
        AppStart.run(System.out, 2);
        boolean[] heard = new boolean[2];
        AdBootstrap.whenReady(() -> heard[0] = true);
        assertTrue(AppStart.runUntil(() -> heard[0]));
        AdBootstrap.whenReady(() -> heard[1] = true);
        assertTrue(heard[1]);
    }

    /**
     * A mix loader asked to load a second time, with neither ad code having a source, reports the
     * second failure once, as it did the first.
     */
    @Test
    public void mixLoaderLoadedAgainReportsOneResult() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        adloader.MixAdLoader loader = AdsFacade.getLoaders().createMixLoader(host, "video_code", "fullscreen_code");
        int[] errors = new int[1];
        adloader.MixAdLoader.AdCallback callback = new adloader.MixAdLoader.AdCallback() {
            @Override
            public void onAdShow(String adCode) {
            }

            @Override
            public void onError(int code, String msg) {
                errors[0]++;
            }

            @Override
            public void onAdClose(ad.config.AdCacheInfo cacheInfo) {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onSkippedVideo() {
            }
        };
        loader.loadAd(callback);
        ShadowLooper.idleMainLooper();
        assertEquals(1, errors[0]);
        loader.loadAd(callback);
        ShadowLooper.idleMainLooper();
        assertEquals(2, errors[0]);
    }

    /** A video callback registered for a code with no ad source hears an error. */
    @Test
    public void videoCallbackForACodeWithNoSourceHearsAnError() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] failed = new boolean[1];
        AdsFacade.getLoaders().registerVideoCallback(host, "video_code", new ads.splash.VideoCallback() {
            @Override
            public void onVideoShow() {
            }

            @Override
            public void onVideoError() {
                failed[0] = true;
            }

            @Override
            public void onVideoComplete() {
            }
        });
        assertTrue(failed[0]);
    }

    /** A reward popup started without its ad info has nothing to show and closes itself. */
    @Test
    public void rewardPopupWithNoAdInfoCloses() {
        Intent popup = new Intent(RuntimeEnvironment.getApplication(), RewardPopupActivity.class);
        assertTrue(Robolectric.buildActivity(RewardPopupActivity.class, popup).setup().get().isFinishing());
    }

    /**
     * A reward popup whose config has neither close button nor top button, with no ad source, stays
     * open when its ad ends.
     */
    @Test
    public void rewardPopupWithNoCloseButtonSurvivesItsAdsEnd() {
        AdInfo noCloseButton = new AdInfo();
        noCloseButton.hasReward = 1;
        noCloseButton.rewardCount = "";
        Intent popup = new Intent(RuntimeEnvironment.getApplication(), RewardPopupActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), noCloseButton);
        assertFalse(Robolectric.buildActivity(RewardPopupActivity.class, popup).setup().get().isFinishing());
    }

    /** A popup ad view built in code with no ad code, or a code with no ad source, builds. */
    @Test
    public void popAdViewWithNothingToShowBuilds() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new PopAdView(host, null, "", false);
        new PopAdView(host, null, "video_code", false);
    }

    /** A dialog ad of a type the launcher has no dialog for answers its caller at once. */
    @Test
    public void dialogAdOfAnUnknownTypeAnswersItsCaller() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] answered = new boolean[1];
        new MediationAdLoader().loadFullScreen(new AccountRequest(host, "video_code"),
                (success, message) -> answered[0] = true);
        assertTrue(answered[0]);
    }

    /** A dialog video whose panel can't be read answers its caller with a failure. */
    @Test
    public void dialogVideoWithAnUnreadablePanelAnswersItsCaller() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Boolean[] answer = new Boolean[1];
        AdManager2.loadDialogVideo(host, 5, "video_code", "再领", 1, "份", new ResponseCallback() {
            @Override
            public void onResponse(boolean success, String message) {
                answer[0] = success;
            }

            @Override
            public void onVideoSkip() {
            }
        });
        assertEquals(Boolean.FALSE, answer[0]);
    }

    /** The reward-tip overlay of a video that failed before its ad screen opened stops watching screens. */
    @Test
    public void rewardTipReleasedBeforeItsAdScreenStopsWatchingScreens() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<?> watchers = ReflectionHelpers.getField(host.getApplication(), "mActivityLifecycleCallbacks");
        int before = watchers.size();
        ActivityOverlayCallbacks tips = new ActivityOverlayCallbacks();
        tips.attach(host);
        tips.dismiss();
        assertEquals(before, watchers.size());
    }
}
