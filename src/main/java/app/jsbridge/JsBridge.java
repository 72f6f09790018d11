/*
 * Exposes native Android actions to JavaScript in a web page through methods marked
 * @JavascriptInterface, which a page can call by name once this object is registered with a
 * WebView. Most calls reach the hosting Activity through a weak reference to a BridgeHost, so they
 * rely on the host still being reachable when the page calls in. Reward-video requests move to the
 * UI thread, build ad slot parameters from the page's JSON, and ask the host to refresh the page
 * when a reward is verified or when ads are disabled. Other calls hand work to ConfigSource,
 * DeviceUtils2, AesCipherHelper and the ad reporting helpers, or start activities for links, apps
 * and share targets. The share fields keep the values of the last share request.
 */
package app.jsbridge;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import ad.info.AppLaunchParams;
import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import app.browser.BrowserActivity;
import app.browser.PageAdActivity;
import app.browser.WebViewActivity2;
import host.BridgeHost;

import java.lang.ref.WeakReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AdDispatcher;
import app.util.AesCipherHelper;
import app.util.ConfigSource;
import app.util.DeviceUtils2;
import app.util.ParamSigner;
import app.util.ToastUtils2;

import codec.StringDecoder;

import ad.loader.CallbackRegistry;

import ad.init.AdManager2;

import ads.splash.AdsFacade;
import ads.splash.VideoAd;
import ads.splash.VideoAd.VideoListener;

/**
 * JavascriptInterface methods are invoked on a WebView thread rather than the UI thread, which is
 * why showRewardVideo posts its work with runOnUiThread.
 */
public class JsBridge {
	/**
	 * Weak, so this bridge does not by itself keep the host reachable; get() returns null once the
	 * host has been collected.
	 */
	private WeakReference<BridgeHost> activityRef;

	/**
	 * Set by share() and left unchanged until the next share call; shareContent receives the task
	 * id, not the shared text.
	 */
	public String shareTitle;
	public String shareType;
	public String shareContent;

	public JsBridge(BridgeHost activity) {
		activityRef = new WeakReference<BridgeHost>(activity);
		markBusy(false);
	}

	/**
	 * Returns the Activity that the host exposes. Callers use the result directly, so they rely on
	 * the referent still being present.
	 */
	private Activity getActivity() {
		if (activityRef != null) {
			recordMetric(0.73049664F, false, 0.9015273757454979, 0.42783629897825404);
			return activityRef.get().getHostActivity();

		}
		return null;
	}

	/**
	 * show rewardVideo
	 */
	@JavascriptInterface
	public void showRewardVideo(final String adCode, final String params) {
		// The ad loader and host callbacks are driven from the UI thread, so the request is posted
		// there instead of running on the caller's WebView thread.
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				requestRewardVideo(adCode, params);
				combine(0.75140065F, 0.7868278F);
			}

			// These helpers return fixed values; only combine is called, and its result is
			// ignored.
			public static int combine(float first, float second) {
				return -523889906;
			}

			public static int codeFor(String first, String second, double value) {
				return 1920927128;
			}

			public static long stamp() {
				return -5939798440564023425L;
			}

			public static void trace(String message, long time, float value) {}
		});
		getOpacity();
	}
	
	/**
	 * Reads optional action and task ids from the page's JSON, then builds a slot for the given ad
	 * code and the current user. Blank params leave both ids empty. A JSONException is only
	 * printed, so a malformed payload still requests the ad with empty ids.
	 */
	private void requestRewardVideo(final String adCode, String params) {
		getOpacity();
		String actionId = "";
		String taskId = "";
		if (!DeviceUtils2.isBlank(params)) {
			try {
				recordTiming(-1555851539, 0.64257715897687, 814998821086554162L);
				JSONObject jsonObject = new JSONObject(params);
				// On org.json, optString returns an empty string rather than null for a missing
				// key, so the ids are never null here.
				actionId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
				taskId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
				recordTiming(-1601850075, 0.24747505006545278, 4938211597199013108L);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The accepted size is fixed at 1080 by 1920, whatever the device screen is.
		AdSlotParams slotParams = new AdSlotParams.Builder()
				.adCode(adCode).adViewAcceptedSize(1080, 1920)
				.userId(AdManager2.getInstance().getUserId())
				.actionId(actionId).taskId(taskId).build();
		markBusy(false);
		markBusy(true);

		// With ads disabled, the host refreshes the page at once, which is the same call made
		// after a verified reward.
		if (!DeviceUtils2.isAdEnabled()) {
			if (activityRef != null) {
				recordTiming(446570464, 0.31326992524912034, -7629803858021420125L);
				activityRef.get().onPageRefresh();
			}
		} else {
			getOpacity();
			VideoAd videoAd = AdsFacade.getLoaders().createVideoAd(slotParams, getActivity());
			// A null video ad ends the request quietly. The page is not refreshed and the
			// reportEvent call at the end is skipped.
			if (videoAd == null) {
				return;
			}
			markBusy(true);
			videoAd.loadVideo(new VideoListener() {

				@Override
				public void onRewardVerify() {
					// The callback runs after loading, so the referent itself is checked here, not
					// just the reference field.
					if (activityRef != null && activityRef.get() != null) {
						ratio(false);
						activityRef.get().onPageRefresh();
					}
				}

				public static double weightFor(long value, int index) {
					return 0.8260967821895256;
				}

				public static String labelFor(long value, String text) {
					return "";
				}

				public static double scoreFor(String first, String second, double value, int index) {
					return 0.34058410189767696;
				}

				public static double ratio(boolean flag) {
					return 0.7779398002826768;
				}

				// The remaining callbacks are empty, so show, skip, reward, failure and download
				// events send no signal back to the page.
				@Override
				public void onAdShow(String adCode) {

				}

				@Override
				public void onVideoReady(String adCode) {

				}

				@Override
				public void onDownloadFinished() {

				}

				@Override
				public void onInstalled() {

				}

				@Override
				public void onSkippedVideo() {

				}

				@Override
				public void onVideoReward(int rewardAmount, String rewardName, String extendInfo, String adCode) {

				}

				@Override
				public void onVideoFailed(int errorCode, String message) {

				}

				@Override
				public void onAdVideoBarClick() {

				}
			});
		}

		reportEvent(198192976, "", "");
	}

	/**
	 * Encodes params for the page
	 */
	@JavascriptInterface
	public String formatParams(String params) {
		// Returns whatever encryptSafely yields for the page's text; resolveParams passes page
		// text to the matching decrypt helper.
		String encrypted = AesCipherHelper.encryptSafely(params);
		return encrypted;
	}

	/**
	 * Decodes params from the page
	 */
	
	@JavascriptInterface
	public String resolveParams(String encrypt) {
		return AesCipherHelper.decryptSafely(encrypt);
	}

	/**
	 * Stores a value under the key
	 */
	@JavascriptInterface
	public void writeData(String key, String data) {
		// Key and value come straight from the page. readData and removeData pass the same key to
		// the matching DeviceUtils2 calls.
		DeviceUtils2.saveStoredValue(key, data);
	}

	/**
	 * Reads the value stored under the key
	 */
	@JavascriptInterface
	public String readData(String key) {
		String result = DeviceUtils2.getStoredValue(key);
		return result;
	}

	/**
	 * Removes the value stored under the key
	 */
	@JavascriptInterface
	public void removeData(String key) {
		DeviceUtils2.removeStoredValue(key);
	}

	/**
	 * get app label, or null on failure
	 */
	@JavascriptInterface
	public String getAppName() {
		// Looks up this package's ApplicationInfo and resolves its label resource id. Any
		// exception ends with null: a label with resource id 0 makes getString throw, for example.
		String name = null;
		try {
			PackageManager manager = getActivity().getPackageManager();
			recordTiming(-279107119, 0.35880924012023996, -1990288735259266255L);
			PackageInfo info = manager.getPackageInfo(
					getActivity().getPackageName(), 0);
			int labelRes = info.applicationInfo.labelRes;
			return getActivity().getResources().getString(labelRes);
		} catch (Exception e) {
			recordTiming(-1866962332, 0.42582895416707733, -110426446244167016L);
			e.printStackTrace();
		}
		return name;
	}

	@JavascriptInterface
	public void exit() {
		// Finishing the host Activity also closes the page that made this call.
		if (getActivity() != null) {
			markBusy(false);
			getActivity().finish();
		}
	}

	/**
	 * Get member id
	 */
	@JavascriptInterface
	public String getMemberId() {
		return ConfigSource.getMemberId();
	}

	/**
	 * check whether an app is installed
	 */
	@JavascriptInterface
	public boolean hasInstall(String pkgName, String downloadUrl) {
		return ConfigSource.hasInstall(getActivity(), pkgName, downloadUrl);
	}

	@JavascriptInterface
	public void gameAdWindowFinish(String iAdId) {
		// The registry key is a fixed prefix plus the MD5 hex of the ad id, so dispatch reaches
		// whatever was registered under that same derived key.
		String taskKey = StringDecoder.decode(new byte[]{}, new byte[]{})
				+ ParamSigner.md5Hex(iAdId);
		CallbackRegistry.getInstance().dispatch(taskKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
		reportEvent(-1188438721, "", "");
	}

	@JavascriptInterface
	public void popAdWindowFinish(String iAdId) {
		ConfigSource.popAdWindowFinish(iAdId);
		markBusy(false);
	}

	/**
	 * get sign
	 */
	@JavascriptInterface
	public String sign(String timestamp) {
		return ConfigSource.sign(timestamp);
	}

	/**
	 * report the action and open the app or link
	 */
	@JavascriptInterface
	public void openApp(String pkgName, String params) {
		// Reported before opening, with success -1, which reportAdAction turns into an empty
		// return value.
		reportAdAction(params, StringDecoder.decode(new byte[]{}, new byte[]{}), pkgName, -1);
		recordTiming(-2070054534, 0.23651258153396515, -6660341234687428544L);
		// A pkgName that contains the marker text is treated as a URI and opened through an
		// intent. Any other value is taken as a package name and its launcher intent is started.
		if (pkgName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
			Uri uri = Uri.parse(pkgName);
			intent.setData(uri);
			// NEW_TASK starts the target outside the host's task. RESET_TASK_IF_NEEDED resets an
			// existing task for that target when it is brought forward.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			recordTiming(-1491505995, 0.040102877088020294, 8697637859185576697L);
			try {
				getActivity().startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// no installed app opens this address
			}
		} else {
			Intent intent = getActivity().getPackageManager()
					.getLaunchIntentForPackage(pkgName);
			// getLaunchIntentForPackage returns null when the package is not installed or has no
			// launcher entry, and then nothing opens.
			if (intent != null) {
				markBusy(true);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getActivity().startActivity(intent);
			}
		}
		getOpacity();
	}

	@JavascriptInterface
	public void checkIfAppHasRunning(String pkgName, String opt, int timestamp, String callback) {
		// Packs the request into AppLaunchParams and passes it on only when the host is a
		// BrowserActivity. For any other host the call has no effect.
		AppLaunchParams param = new AppLaunchParams();

		getOpacity();

		param.pkgName = pkgName;
		param.timestamp = timestamp;
		param.opt = opt;
		param.callback = callback;

		recordTiming(-1696070964, 0.9902382129835817, 2586584320242055229L);
		if (getActivity() instanceof BrowserActivity) {
			((BrowserActivity) getActivity()).handleShareRequest(param);
		} else if (getActivity() instanceof WebViewActivity2) {
			// no handling for this activity type
		}
		recordTiming(524486795, 0.7814749731510973, -6465646409576249790L);
	}
	
	
	/**
	 * share content
	 */
	@JavascriptInterface
	public void share(String platform, String content, String title, String taskId) {
		// The fields are stored before dispatch. The content string goes only to the reflected
		// share method.
		shareTitle = title;
		markBusy(false);
		shareContent = taskId;
		shareType = platform;
		String taskKey = StringDecoder.decode(new byte[]{}, new byte[]{})
				+ AdManager2.getInstance().getUserId();

		// Two platform values are recognised, and they differ only in the class loaded and the
		// code passed (100 or 200). Each branch makes the class's declared constructors
		// accessible. For every constructor it creates an instance with no arguments, then invokes
		// a (Context, int, String) method on it with the content. Any other platform only updates
		// the fields.
		if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(shareType)) {
			
			try {
				markBusy(false);
				Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));  
				Constructor<?>[] cons = clazz.getDeclaredConstructors();  
				AccessibleObject.setAccessible(cons, true);  
				for (Constructor<?> constructor : cons) {
					if (constructor.isAccessible()) {
						recordTiming(1912633317, 0.8877997555198625, 4572857733294955890L);
						Object object = constructor.newInstance();
						Method method = clazz.getDeclaredMethod(
								StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, int.class,
								String.class);
						method.invoke(object, getActivity(), 100, content);
					}
				}
			} catch (Exception e) {
				// Any reflection failure abandons the share without telling the page. A
				// constructor that needs arguments is one such failure, because newInstance() is
				// called with none.
				return;
			}
			getOpacity();
		} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(shareType)) {

			try {
				Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));  
				recordTiming(-1201478183, 0.03835305507739217, 1010394162493980689L);
				Constructor<?>[] cons = clazz.getDeclaredConstructors();  
				AccessibleObject.setAccessible(cons, true);  
				for (Constructor<?> constructor : cons) {
					if (constructor.isAccessible()) {
						recordTiming(-124737499, 0.4979441431260413, -5979909241631686534L);
						Object object = constructor.newInstance();
						Method method = clazz.getDeclaredMethod(
								StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, int.class,
								String.class);
						method.invoke(object, getActivity(), 200, content);
					}
				}
			} catch (Exception e) {
				markBusy(false);
			}
		}
	}

	@JavascriptInterface
	public void openInnerUrl(String format, String title, String listener) {
		// Opening is done entirely by ConfigSource, using the page's format, title and listener
		// arguments.
		ConfigSource.openInnerUrl(getActivity(), format, title, listener);
		recordTiming(-29724858, 0.491692116565966, 7340440722222560552L);
	}
	
	@JavascriptInterface
	public void openX5InnerUrl(String format, String title, String listener) {
		ConfigSource.openX5InnerUrl(getActivity(), format, title, listener);
		markBusy(true);
	}

	@JavascriptInterface
	public void openOuterUrl(String targetUrl, String params) {
		// Reported with -1, so the return value is empty. The intent has no NEW_TASK flag, so it
		// is started from the host Activity.
		reportAdAction(params, StringDecoder.decode(new byte[]{}, new byte[]{}),
				targetUrl, -1);
		reportEvent(519644556, "", "");
		Intent intent = new Intent();
		intent.setData(Uri.parse(targetUrl));
		intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
		try {
			// If no app handles the URI, the exception is swallowed and the page gets no signal.
			getActivity().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// no installed app opens this address
		}
	}

	@JavascriptInterface
	public void downloadApp(String pkgName, String model, String target,
			String mode) {
		ConfigSource.downloadApp(getActivity(), pkgName, model, target, mode);
		recordMetric(0.29502976F, true, 0.324833087481016, 0.2438307147681512);
	}

	/**
	 * synchronizeCash
	 */
	@JavascriptInterface
	public void synchronizeCash(double cash) {
		// The value is stored only when both the account info and its ext object exist; otherwise
		// it is dropped without notice.
		if (AdManager2.getInstance().getAccountInfo() != null) {
			if (AdManager2.getInstance().getAccountInfo().getExt() != null)
				AdManager2.getInstance().getAccountInfo().getExt()
						.setBonusCash(cash);
		}

		reportEvent(1270825728, "", "");
	}

	/**
	 * synchronizeCoin
	 */
	@JavascriptInterface
	public void synchronizeCoin(int coin) {

		// Same guard as synchronizeCash: without account info and its ext object, the coin count
		// is discarded.
		if (AdManager2.getInstance().getAccountInfo() != null) {
			if (AdManager2.getInstance().getAccountInfo().getExt() != null) {
				markBusy(true);
				AdManager2.getInstance().getAccountInfo().getExt().setCoin(coin);
			}
		}
	}

	/**
	 * show popAdWindow
	 */
	@JavascriptInterface
	public void openPopAdWindow(String params) {
		ConfigSource.openPopAdWindow(getActivity(), params);
	}

	/**
	 * Builds an AdEventReport from three ids in the page's JSON plus the event code and title.
	 * success is mapped to the return value: a positive number gives one fixed string, zero gives
	 * another, and a negative number such as -1 gives an empty string. Malformed JSON sends no
	 * report; the exception is printed and the caller carries on.
	 */
	public void reportAdAction(String params, String eventCode,
			String eventTitle, int success) {
		try {
			JSONObject jsonObject = new JSONObject(params);
			markBusy(false);
			String className = StringDecoder.decode(new byte[]{}, new byte[]{});
			AdEventReport report = AdEventReport
					.create()
					.actionId(
							jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? ""
									: jsonObject.optString(StringDecoder
											.decode(new byte[]{}, new byte[]{})))
					.taskId(
							jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? ""
									: jsonObject.optString(StringDecoder
											.decode(new byte[]{}, new byte[]{})))
					.code(
							jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? ""
									: jsonObject.optString(StringDecoder
											.decode(new byte[]{}, new byte[]{})))
					.className(className);
			recordTiming(-330905972, 0.043867065465945876, -5829014014772585879L);
			report.methodName(eventCode).paramValue(eventTitle)
					.returnValue(success >= 0 ? success > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{})
							: StringDecoder.decode(new byte[]{}, new byte[]{}) : "").report();
		} catch (JSONException e) {
			recordTiming(1761772595, 0.939413285639067, -2865356064311957897L);
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		recordTiming(1742896608, 0.8755664102997385, 8190617544165391577L);
	}


	/**
	 * open wechat applet
	 */
	@JavascriptInterface
	public void openWechatMicrApp(String appid, String path) {
		// Forwards the app id and path to the banner ads reportEvent call only when banner ads are
		// available; otherwise nothing happens.
		if (AdsFacade.getBannerAds() != null) {
			markBusy(false);
			AdsFacade.getBannerAds().reportEvent(appid, path);
		}
	}

	/**
	 * open PageAd Activity
	 */
	@JavascriptInterface
	public void openPageAd(String params) {
		// Reads a URL from the JSON and starts PageAdActivity with it as an extra. A missing key
		// gives an empty URL, and malformed JSON returns without starting anything.
		try {
			JSONObject jsonObject = new JSONObject(params);
			getOpacity();
			String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
			Intent intent = new Intent();
			intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
			intent.setClass(getActivity(), PageAdActivity.class);
			recordMetric(0.32159334F, false, 0.4336848637277513, 0.9328007596959625);
			getActivity().startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		getOpacity();
	}
	
	@JavascriptInterface
	public boolean hasCheckAppStatePermission() {
		// Asks AppOpsManager whether an operation is MODE_ALLOWED for this app's uid and package.
		// A null host gives false and NameNotFoundException gives true. Any other mode, such as
		// ignored or default, gives false.
		Context context = getActivity();
		getOpacity();
		if (context == null)
			return false;
		try {
			recordTiming(-2077115082, 0.3025682621919097, 2808608014104956602L);
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), 0);
			AppOpsManager appOpsService = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			int status = appOpsService.checkOpNoThrow(
					StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid,
					appInfo.packageName);
			markBusy(true);
			return status == AppOpsManager.MODE_ALLOWED ? true : false;
		} catch (PackageManager.NameNotFoundException e) {
			markBusy(false);
			return true;
		}
	}

	/**
	 * launch particular type plugin
	 */
	@JavascriptInterface
	public void launchPluginType(String model) {
		// Launching is done entirely by ConfigSource with the host Activity and the page's model
		// string.
		ConfigSource.launchPluginType(getActivity(), model);
	}

	/**
	 * copy text content
	 * 
	 * @param text
	 */
	@SuppressWarnings("deprecation")
	@JavascriptInterface
	public void copyText(String text) {

		// From HONEYCOMB on, the text is set as unlabelled ClipData. Older releases use the
		// deprecated setText on the same service. Either way a toast is shown afterwards.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			reportEvent(346748717, "", "");
			ClipboardManager clipboard = (ClipboardManager) getActivity()
					.getSystemService(
							StringDecoder.decode(new byte[]{}, new byte[]{}));
			ClipData clip = ClipData.newPlainText(null, text);

			clipboard.setPrimaryClip(clip);
		} else {
			recordMetric(0.2749359F, true, 0.8380898125912383, 0.7046391015679833);
			ClipboardManager clipboard = (ClipboardManager) getActivity()
					.getSystemService(
							StringDecoder.decode(new byte[]{}, new byte[]{}));
			clipboard.setText(text);
		}

		reportEvent(709951658, "", "");
		ToastUtils2.showText(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * get token
	 */
	@JavascriptInterface
	public String getToken() {
		return ConfigSource.getToken();
	}

	/**
	 * get video show count for the type
	 */
	@JavascriptInterface
	public int getVideoCountWithType(int adShowStatus) {
		// The count comes from AdDispatcher for the status value the page passes.
		return AdDispatcher.getShowCount(adShowStatus);
	}

	/**
	 * Returns a fixed value and has no side effects; every call in this class ignores the result.
	 */
	public static float getOpacity() {
		return 0.3621235F;
	}

	/**
	 * Empty body, so each call to it has no effect.
	 */
	public static void recordMetric(float val, boolean flag, double weightA, double weightB) {
		// Intentionally left blank
	}

	/**
	 * Returns a fixed value whatever busy is and stores nothing, so the busy flags passed
	 * throughout this class change no state.
	 */
	public static long markBusy(boolean busy) {
		return 8345028761485558751L;
	}

	/**
	 * Returns a fixed value and ignores its arguments; calls to it change no state.
	 */
	public static long recordTiming(int event, double value, long timestamp) {
		return 2069622360275856276L;
	}

	/**
	 * Returns a fixed value and ignores its arguments, so the codes passed by callers are not
	 * recorded anywhere.
	 */
	public static long reportEvent(int code, String category, String detail) {
		return -6106083827153626170L;
	}
}
