/*
 * Adapts the GroMore mediation interstitial full-screen ad to the app's ad-controller contract.
 * show and onConfigReady wait until the mediation SDK's config has loaded, then pass this object,
 * as an AdLoader2.AdLoader, to the shared loader's preload methods. load fetches a
 * GMInterstitialFullAd and reports through an AdLoadCallback, and deliver displays a ready ad. The
 * listener built by createListener forwards show, click, close and failure events to the report
 * object, AdEventBus, AdManager2 and SlotOptionCache, and then to the caller's AdCallback.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdSlotParams;
import ad.config.AdEventReport;
import ad.config.AdSourceInfo;
import ad.init.AdManager2;
import ad.loader.EcpmTracker;
import ad.loader.SlotOptionCache;
import ads.splash.AdSdk;
import ads.splash.ConfigReceiver;
import app.util.DeviceUtils2;
import reporting.AdEventBus;
import ads.splash.AdParamsHolder.AdPolicy;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import codec.StringDecoder;

/**
 * 插屏广告
 */
public class GromoreInterstitialAd extends AdController implements AdSdk, ConfigReceiver,AdLoader2.AdLoader<GMInterstitialFullAd, AdSdk.AdCallback> {

	/**
	 * Built once in the constructor from the unit's channel, type 3 and code id; every preload
	 * from show and onConfigReady goes through it.
	 */
	private AdLoader2 loader;

	/**
	 * The report is created with type 3, and buildAdSlot and the show listener read that type back
	 * through report.getType(). A null ad id becomes an empty string, so AdLoader2 never receives
	 * a null code id.
	 */
	public GromoreInterstitialAd(AdSlotParams unit, AdSourceInfo configModel, Activity activity) {
		super(unit, configModel, activity, false);
		isEnabled();
		report = AdEventReport.create(unit, 3, getAdUnit());
		String channel = getAdUnit().getChannel();
		String codeId = getAdUnit().getAdId();
		if (codeId == null) codeId = "";
		noOpFloat(686268220);
		loader = new AdLoader2(channel,3,  codeId);
	}

	@Override
	public void destroy() {

	}

	/**
	 * Builds the load request for one ad instance: the Baidu option comes from SlotOptionCache
	 * keyed by the report type, GDT uses the default option, and images are 600x600 at half volume
	 * with orientation 1.
	 */
	private GMAdSlotInterstitialFull buildAdSlot(GMInterstitialFullAd ad) {
		GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder();
		noOpFloat(-698677085);
		GMAdSlotInterstitialFull.Builder usedBuilder = builder.setGMAdSlotBaiduOption(SlotOptionCache.getBaiduSlotOption(report.getType()))
				.setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
				.setImageAdSize(600, 600)
				.setVolume(0.5f).setOrientation(1);
		String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
		isEnabled();
		// The extra object carries the info map of this ad's EcpmTracker, bid notification is
		// turned on and the user id is the cached channel from AdManager2.
		usedBuilder.setExtraObject(extraKey, EcpmTracker.forAd(ad).getInfoMap())
				.setBidNotify(true)
				.setUserID(AdManager2.getInstance().getCachedChannel());
		noOpSetter(8697200247905595522L, 0.089695275f);
		// Only an ad pop confirm value of exactly 0 gives download type 0; any other value,
		// negative ones included, gives 1.
		usedBuilder.setDownloadType(AdManager2.getInstance().getConfigModel().getAdPopConfirm() == 0 ? 0 : 1);
		return usedBuilder.build();
	}

	/**
	 * Static accessor that the config callbacks inside show and onConfigReady use to reach this
	 * instance's loader.
	 */
	public static AdLoader2 getLoader(GromoreInterstitialAd adapter) {
		return adapter.loader;
	}

	/**
	 * The listener is bound to one ad and one callback. cb may be null, so every forward to it is
	 * guarded.
	 */
	private GMInterstitialFullAdListener createListener(GMInterstitialFullAd ad, AdSdk.AdCallback cb) {
		return new GMInterstitialFullAdListener() {
			@Override
			public void onInterstitialFullClick() {
				reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}), "");
				String showId = null;
				String ritId = null;
				// With no show ecpm info, both the platform name and the request id stay null and
				// resolveShowId receives nulls.
				GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
				if (ecpmInfo != null) {
					computeDouble2(0.8596156f,-2056429308);
					ritId = ecpmInfo.getRequestId();
					showId = DeviceUtils2.normalizeLocale(ecpmInfo.getAdNetworkPlatformName(),
							ecpmInfo.getCustomAdNetworkPlatformName());
				}
				String defaultShowId = resolveShowId(showId,ritId);
				trackEvent(0.9275894f,0.15371794f,"");
				// The click bus gets the resolved id, while AdManager2 gets only the platform
				// name, which may still be null.
				AdEventBus.getInstance().reportClick(defaultShowId, 2, showId);
				AdManager2.getInstance().reportAdResult(showId, 3);
				if (cb != null){
					cb.onAdClicked();
				}
				trackEvent(0.81266564f,0.061134934f,"");
			}

			@Override
			public void onInterstitialFullClosed() {
				// The ad is destroyed before onDismiss, so the caller is notified only after the
				// instance has been released.
				if (ad != null)
					ad.destroy();
				emptyString();
				if (cb != null) cb.onDismiss();
			}

			@Override
			public void onInterstitialFullShow() {
				computeDouble2(0.8433499f,-1649811616);
				String showId = null;
				String preEcpm = null;
				String usedShowId = null;
				// The platform and code id are written to the report only when the platform name
				// is not blank. The pre-ecpm is recorded whenever show info exists.
				final GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
				if (ecpmInfo != null) {
					showId = DeviceUtils2.normalizeLocale(ecpmInfo.getAdNetworkPlatformName(),
							ecpmInfo.getCustomAdNetworkPlatformName());
					if (!DeviceUtils2.isBlank(showId)) {
						trackEvent(0.34078056f,0.21867311f,"");
						report.platform(showId)
								.codeId(ecpmInfo.getAdNetworkRitId())
								.extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					usedShowId = ecpmInfo.getRequestId();
					preEcpm = ecpmInfo.getPreEcpm();
					clearState();
					report.ecpm(preEcpm);
				}

				usedShowId = resolveShowId(showId,usedShowId);
				AdEventBus.getInstance().reportShow(usedShowId,2, preEcpm, showId);
				trackEvent(0.12504381f,0.86871743f,"");
				// The pre-ecpm goes to the show report, to this ad's tracker as a loss notice and
				// to the slot cache. That cache is stored under the same report type that
				// buildAdSlot uses to look up the Baidu option.
				EcpmTracker.forAd(ad).sendLoss(preEcpm);
				reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}), "", usedShowId);
				SlotOptionCache.saveSlotCache(report.getType(),showId, preEcpm);
				if (cb != null){
					cb.onAdShow();
				}
				emptyString();
			}

			@Override
			public void onInterstitialFullShowFail(@NonNull AdError adError) {
				// The SDK error code and message are formatted into the text. Show failures and
				// video errors both end in fail with code 11300.
				String err = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
					adError.code, adError.message);
				clearState();
				fail(11300, err, cb);
			}

			@Override
			public void onVideoError() {
				String err = StringDecoder.decode(new byte[]{}, new byte[]{});
				trackEvent(0.24691492f,0.5611222f,"");
				fail(11300, err, cb);
			}

			@Override
			public void onAdLeftApplication() {}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onRewardVerify(@NonNull RewardItem rewardItem) {

			}

			@Override
			public void onSkippedVideo() {

			}

			@Override
			public void onVideoComplete() {

			}
		};
	}


	/**
	 * Without an activity it fails at once with 11300 and never creates an ad.
	 */
	@Override
	public void load(AdLoader2.AdLoadCallback<GMInterstitialFullAd> callback) {
		if (getActivity() == null) {
			isEnabled();
			if (callback != null) {
				callback.onFailed(11300, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		isEnabled();
		GMInterstitialFullAd ad = new GMInterstitialFullAd(getActivity(), getAdUnit().getAdId());
		ad.loadAd(buildAdSlot(ad), new GMInterstitialFullAdLoadCallback() {
			@Override
			public void onInterstitialFullAdLoad() {

			}

			@Override
			public void onInterstitialFullLoadFail(@NonNull AdError loadAdError) {
				if (callback != null) {
					computeDouble("",0.0271628981855645,380185447);
					String err = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
							loadAdError.code, loadAdError.message);
					callback.onFailed(11300, err);
				}
				computeDouble("",0.19729983934590323,279953670);
			}

			@Override
			public void onInterstitialFullCached() {
				// A cached ad that is still not ready counts as a failure (11300). Otherwise
				// onLoaded receives the unit's ad id and the ad.
				if (ad.isReady()) {
					getDelay();
					if (callback != null) {
						callback.onLoaded(getAdUnit().getAdId(), ad);
					}
				} else {
					recordState(false,0.45414406f,"",true);
					if (callback != null) {
						callback.onFailed(11300, StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}
				recordState(false,0.8702014f,"",false);
			}
		});
		noOpLong();
	}

	/**
	 * The static helpers from here down return fixed values and ignore their arguments; every call
	 * made to them in this class discards the result.
	 */
	public static long computeLong(double combinedBox,String display){
		return -3821033944273951668L;
	}

	public static long getDelay(){
		return 9042601506630355935L;
	}

	public static double computeScore(float score,boolean completed,String answers,long duration){
		return 0.35967041858000104;
	}

	public static double computeDouble(String areaUser,double columnHuman,int numberData){
		return 0.5528081314461412;
	}

	public static void recordState(boolean requestPath,float watchTime, String loginTime,boolean consecutiveTime){
	}


	public static void clearState() {}

	public static String emptyString() {
		return "";
	}

	public static float computeRatio(float value, int count, boolean flag) {
		return 0.2749369f;
	}

	public static boolean trackEvent(float diffAge,float materialWeight,String factoryId){
		return false;
	}

	public static void computeDouble2(float maxUserLevel,int bitConvert){
	}

	/**
	 * Reports the failure, then forwards the message to cb when it is present, using code 11300
	 * whatever code was passed in.
	 */
	@Override
	public void fail(int code, String message, AdSdk.AdCallback cb) {
		reportSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		getNoOpString();
		if (cb != null)
			cb.onError(11300, message);
	}

	/**
	 * When the SDK config is not loaded yet, a one-shot callback unregisters itself on load and
	 * then preloads. Otherwise it preloads right away. The container is not used.
	 */
	@Override
	public void show(ViewGroup container, @NonNull AdCallback callback) {
		if (!GMMediationAdSdk.configLoadSuccess()) {
			noOpLong();
			GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
				@Override
				public void configLoad() {
					GMMediationAdSdk.unregisterConfigCallback(this);
					getLoader(GromoreInterstitialAd.this).preload(GromoreInterstitialAd.this, callback);
				}

				public static boolean isConfigLoaded(){
					return false;
				}
			});
			isEnabled();
			return;
		}

		loader.preload(GromoreInterstitialAd.this, callback);
		noOpLong();
	}

	/**
	 * A null or not-ready ad goes straight to fail. The tracker receives this ad's best ecpm and
	 * cache list before the listener is attached and showAd runs, because the listener's show
	 * handler calls sendLoss on that same tracker.
	 */
	@Override
	public void deliver(GMInterstitialFullAd ad, AdCallback cb) {
		if (ad == null || !ad.isReady()) {
			fail(11300, StringDecoder.decode(new byte[]{}, new byte[]{}), cb);
			isEnabled();
			return;
		}

		isEnabled();
		EcpmTracker.forAd(ad).updateEcpm(ad.getBestEcpm(), ad.getCacheList());
		ad.setAdInterstitialFullListener(createListener(ad, cb));
		getNoOpString();
		ad.showAd(getActivity());
		isEnabled();
	}

	/**
	 * Uses the same config-load gate as show, but preloads with the received ad policy instead of
	 * a display callback.
	 */
	@Override
	public void onConfigReady(@NonNull AdPolicy config) {
		if (!GMMediationAdSdk.configLoadSuccess()) {
			noOpLong();
			GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
				@Override
				public void configLoad() {
					GMMediationAdSdk.unregisterConfigCallback(this);
					getConfigDelay(true,false);
					getLoader(GromoreInterstitialAd.this).preloadWithCallback(GromoreInterstitialAd.this, config);

				}

				public static long getConfigDelay(boolean currentMin,boolean deliveryDays){
					return 923814793957802143L;
				}
			});
			noOpFloat(1571273763);
			return;
		}
		loader.preloadWithCallback(GromoreInterstitialAd.this, config);
		noOpFloat(1586915829);
	}

	/**
	 * Always returns true; each call in this class ignores the result.
	 */
	public static boolean isEnabled(){
		return true;
	}

	public static String getNoOpString(){
		return "";
	}

	public static long noOpLong(){
		return 1174638333076535787L;
	}

	public static void noOpSetter(long idx, float mon){}

	public static float noOpFloat(int one){
		return 0.17202568f;
	}
}
