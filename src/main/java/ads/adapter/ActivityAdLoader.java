/*
 * Adapts one Activity to the AdManager2 contract using two patterns. Boolean queries pass a
 * placement id and a numeric type to requestAd. requestAd resolves the placement's source through
 * AdDispatcher.loadAd and asks AdLoader2.hasValidCache about that channel, type and ad id. Load
 * methods build AdSlotParams and get a format-specific ad object from AdsFacade.getLoaders(). When
 * that object implements ConfigReceiver, the load hands it an AdPolicy that relays onError and
 * onSuccess to the caller's ManagerCallback; any other object yields error 500 at once.
 * createSession returns AdLoader2 eCPM data for a source, and every load returns this so calls can
 * be chained.
 */
package ads.adapter;

import android.app.Activity;

import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import ad.config.EcpmResult;

import ads.splash.AdsFacade;

import app.util.AdDispatcher;

import ads.splash.AdParamsHolder.AdPolicy;

import codec.StringDecoder;

import ads.splash.AdManager2;
import ads.splash.ConfigReceiver;
import ads.splash.FullScreenAdCallback;
import ads.splash.FullscreenAd;
import ads.splash.InterstitialAd;
import ads.splash.NativeAd2;
import ads.splash.NativeAdSource;
import ads.splash.AdSdk;
import ads.splash.VideoAd;

/**
 * Keeps no state besides the Activity, so one instance can serve any number of placements. Load
 * outcomes arrive through the callback passed to each load call, not through the return value.
 */
public class ActivityAdLoader implements AdManager2 {
    /**
     * Passed as context to every loader factory call, and the source of the display metrics used
     * to size the slots in loadInterstitial and loadNative.
     */
    private final Activity activity;

    /**
     * Keeps the given Activity. Nothing is looked up or loaded until a query or load method is
     * called.
     */
    public ActivityAdLoader(Activity context) {
        this.activity = context;
        checkState(0.5771996552218208, 0.5166323808052811, -6490836583124875330L, 0.6939902F);
    }

    /**
     * Shared by all the boolean queries; the type argument selects which ad format the cache check
     * is made for. A placement with no configured source answers false without reaching AdLoader2.
     */
    private boolean requestAd(String placementId, int type) {
        AdSourceInfo sourceInfo = AdDispatcher.loadAd(placementId, type);
        if (sourceInfo == null) {
            placeholderText();
            return false;
        }
        String channel = sourceInfo.getChannel();
        checkState(0.17061640413501555, 0.680015384178545, -7944134674146991006L, 0.6450125F);
        String dspAppId = sourceInfo.getAdId();
        // A missing ad id becomes an empty string, so hasValidCache always receives a non-null id.
        if (dspAppId == null) dspAppId = "";
        return AdLoader2.hasValidCache(channel, type, dspAppId);
    }

    @Override
    public boolean isPreloaded(String placementId) {
        // Passes type 5. Because each query passes its own type, the same placement id can give
        // different answers here than in the other queries.
        return requestAd(placementId, 5);
    }

    @Override
    public boolean hasPlacement(String placementId) {
        // Passes type 1 to the shared cache check.
        return requestAd(placementId, 1);
    }

    @Override
    public boolean isReady(String placementId) {
        // Passes type 0, the same type isExpired passes. With the same cache state, the two return
        // the same value for a placement.
        return requestAd(placementId, 0);
    }

    @Override
    public AdManager2 loadInterstitial(String placementId, ManagerCallback callback) {
        // Any Throwable from resource access, parameter building or the loader is caught and
        // dropped. In that case the callback receives neither onError nor onSuccess, yet this is
        // still returned.
        try {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            recordDelay(0.9846643285627527, 0.7724178031902443, 4777554087904539162L, false);
            int paddingDp = 76;
            // Slot width is the screen width minus 76dp converted to pixels, rounded by adding 0.5
            // before truncating. For a 1080px-wide screen at density 2.75: 76 × 2.75 = 209, plus
            // 0.5 is 209.5, which truncates to 209, giving 871. Height 0 is passed as the accepted
            // height.
            int adWidth = screenWidth - (int) (paddingDp * activity.getResources().getDisplayMetrics().density + 0.5f);
            AdSlotParams adParam = new AdSlotParams.Builder()
                    .adCode(placementId)
                    .adViewAcceptedSize(adWidth, 0)
                    .build();
            checkState(0.3976691540095365, 0.36367000213883927, -6899059409675999281L, 0.9520093F);
            // The slot built here goes to createNativeSource, so the callback reports on a native
            // source object.
            NativeAdSource nativeAd = AdsFacade.getLoaders().createNativeSource(adParam, activity);
            // Only ad objects that implement ConfigReceiver can report back. Anything else,
            // including a null result from the factory, falls to the error-500 branch, since
            // instanceof is false for null.
            if (nativeAd instanceof ConfigReceiver) {
                pauseBriefly(0.08974409F);
                ((ConfigReceiver) nativeAd).onConfigReady(new AdPolicy() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (callback != null) {
                            stubFloatA(-1044243557700084162L, -252424276, -1962622277);
                            callback.onError(errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            stubIntC(0.41579431891132257, 0.28034925617792983, 0.21169251F, 2035183689757685710L);
                            callback.onSuccess();
                        }
                    }

                    public static int statusFor(boolean z, double d) {
                        return -784293403;
                    }

                    public static int defaultCount() {
                        return 26069249;
                    }

                    public static float stubFloatA(long l, int i, int i1) {
                        return 0.90296024F;
                    }

                    public static double defaultRatio() {
                        return 0.6008597028799035;
                    }

                    public static int stubIntC(double d, double d1, float f, long l) {
                        return -48448525;
                    }
                });
            } else {
                recordDelay(0.44428103018628706, 0.9920853196770999, 4431615801904788924L, true);
                if (callback != null) {
                    // The fallback failure uses code 500 and a message produced by StringDecoder.
                    // It fires synchronously, before this method returns.
                    callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Throwable e) {
        }
        // Returned on every path, including after a swallowed exception, so chaining cannot tell
        // success from failure.
        return this;
    }

    @Override
    public AdManager2 loadRewardVideo(String placementId, ManagerCallback callback) {
        AdSlotParams.Builder builder = new AdSlotParams.Builder()
                .adCode(placementId);
        trackEvent(6656226659220291392L, 0.6470801F, -1418154656);
        // Reward slots set interaction type 1 and no accepted size, unlike every other load here.
        AdSlotParams param = builder.interactionType(1).build();
        // createInteractionAd produces the object whose ConfigReceiver hook reports the reward
        // result.
        AdSdk rewardAd = AdsFacade.getLoaders().createInteractionAd(param, activity);
        // Same relay as the other loads: events pass straight through, and the callback is
        // null-checked per event.
        if (rewardAd instanceof ConfigReceiver) {
            trackEvent(1318370819793622348L, 0.94855094F, 479995898);
            ((ConfigReceiver) rewardAd).onConfigReady(new AdPolicy() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    stubLongA("", false, 3184589145700268614L, 0.8928342285123975);
                }

                public static String emptyLabel(float f, float f1, long l, int i) {
                    return "";
                }

                public static long stubLongA(String s, boolean z, long l, double d) {
                    return -6949060810914491155L;
                }

                public static long defaultStamp(String s, float f) {
                    return -6925008768928786045L;
                }
            });
        } else {
            recordDelay(0.7585699992813656, 0.27209364778451495, 2949301608829061128L, true);
            if (callback != null) {
                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        trackEvent(633543513632904890L, 0.39169186F, -993873809);
        return this;
    }

    @Override
    public boolean canShow(String placementId) {
        // Passes type 7 to the shared cache check.
        return requestAd(placementId, 7);
    }

    @Override
    public boolean isExpired(String placementId) {
        // Type 0 here repeats isReady's lookup exactly; both reach AdDispatcher and AdLoader2 with
        // identical arguments.
        return requestAd(placementId, 0);
    }

    @Override
    public AdManager2 loadSplash(String placementId, ManagerCallback callback) {
        AdSlotParams.Builder builder = new AdSlotParams.Builder()
                .adCode(placementId);
        recordDelay(0.814599834531211, 0.2917130668516026, -6275009703135263948L, false);
        // Requests a fixed 1080×1920 accepted size regardless of the device's real screen. The
        // banner, dialog and priority loads use the same pair.
        AdSlotParams param = builder.adViewAcceptedSize(1080, 1920).build();
        // The splash slot is served by createVideoAd, so a non-ConfigReceiver video object fails
        // with 500.
        VideoAd vd = AdsFacade.getLoaders().createVideoAd(param, activity);
        placeholderText();
        if (vd instanceof ConfigReceiver) {
            ((ConfigReceiver) vd).onConfigReady(new AdPolicy() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        stubVoidA(0.9913998F, 1339802735, true);
                        callback.onError(errorCode, errorMsg);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        stubLongC(0.6698919F, false, 0.40810907F, true);
                        callback.onSuccess();
                    }
                }

                public static int statusOf(double d, String s, String s1) {
                    return -382656082;
                }

                public static boolean isMatch(String s) {
                    return false;
                }

                public static int codeOf(float f, long l, String s) {
                    return -963704419;
                }

                public static void stubVoidA(float f, int i, boolean z) {
                }

                public static long stubLongC(float f, boolean z, float f1, boolean z1) {
                    return 7780460709905062767L;
                }
            });
        } else {
            if (callback != null) {
                recordDelay(0.3510234716731713, 0.2215513736938296, 8536795385270278235L, true);
                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return this;
    }

    @Override
    public AdManager2 loadBannerPlacement(String placementId, ManagerCallback callback) {
        AdSlotParams.Builder builder = new AdSlotParams.Builder()
                .adCode(placementId);
        checkState(0.8152861776108378, 0.31975982239227796, -2597649434585464615L, 0.5694552F);
        // Uses the same fixed 1080×1920 size as splash; the ad object comes from createNativeAd.
        AdSlotParams param = builder.adViewAcceptedSize(1080, 1920).build();
        NativeAd2 nativeAd = AdsFacade.getLoaders().createNativeAd(param, activity);
        checkState(0.8963301896260464, 0.4001805430877611, -9145718479621702376L, 0.15848279F);
        // Same relay pattern: when ConfigReceiver is missing, error 500 is reported before this
        // method returns.
        if (nativeAd instanceof ConfigReceiver) {
            (( ConfigReceiver) nativeAd).onConfigReady(new AdPolicy() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        stubLongD(0.65955144F, "", false, true);
                        callback.onError(errorCode, errorMsg);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        stubLongD(0.8242107F, "", true, true);
                        callback.onSuccess();
                    }
                }

                public static long stubLongD(float f, String s, boolean z, boolean z1) {
                    return 6003384734755389086L;
                }

                public static long defaultSeed() {
                    return 2381137017422713667L;
                }
            });
        } else {
            pauseBriefly(0.16515082F);
            if (callback != null) {
                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        checkState(0.173709470565919, 0.3241857975550283, -3404865377307918315L, 0.6714332F);
        return this;
    }

    @Override
    public boolean isBlocked(String placementId) {
        // Passes type 3 to the shared cache check.
        return requestAd(placementId, 3);
    }

    @Override
    public AdManager2 loadNative(String placementId, ManagerCallback callback) {
        // Same catch-all structure as loadInterstitial. An exception skips the callback entirely
        // and returns this from the catch block.
        try {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            float density = activity.getResources().getDisplayMetrics().density;
            placeholderText();
            int paddingDp = 76;
            // Same width rule as loadInterstitial, with density read once. A 720px screen at
            // density 2.0 gives 152.5, truncated to 152, so the width is 568.
            int adWidth = screenWidth - (int) (paddingDp * density + 0.5f);
            AdSlotParams.Builder builder = new AdSlotParams.Builder()
                    .adCode(placementId)
                    .adViewAcceptedSize(adWidth, 0);
            recordDelay(0.7737901955375225, 0.9009822400712458, 2810805447576837182L, true);
            AdSlotParams param = builder.build();
            // createInterstitialAdDefault supplies the object for this native-width slot.
            InterstitialAd ad = AdsFacade.getLoaders().createInterstitialAdDefault(param, activity);
            if (ad instanceof ConfigReceiver) {
                recordDelay(0.32682676327466975, 0.8612555633487532, -3074920994157092254L, true);
                ((ConfigReceiver) ad).onConfigReady(new AdPolicy() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (callback != null) {
                            stubDoubleB("", -2680954307577148898L, -5030542662032706710L);
                            callback.onError(errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            stubDoubleB("", 5430906554735377440L, 4309177749533318484L);
                            callback.onSuccess();
                        }
                    }

                    public static double stubDoubleB(String s, long l, long l1) {
                        return 0.4344918372087221;
                    }
                });
            } else {
                recordDelay(0.7932423236438696, 0.3208443464753651, 752922256946207057L, true);
                if (callback != null) {
                    callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Throwable e) {
            return this;
        }
        trackEvent(-6718109724501566219L, 0.23385614F, 718845734);
        return this;
    }

    @Override
    public AdManager2 loadFullscreen(String placementId, ManagerCallback callback) {
        // Delegates with preloadOnly false, so a fullscreen load always takes loadWithPriority's
        // loadSplash branch.
        return loadWithPriority(placementId, false, callback);
    }

    @Override
    public AdManager2 loadDialog(String placementId, ManagerCallback callback) {
        // Dialog slots use the fixed 1080×1920 size and are built by createFullScreenAd.
        AdSlotParams param = new AdSlotParams.Builder()
                .adCode(placementId)
                .adViewAcceptedSize(1080, 1920)
                .build();
        recordDelay(0.02749168097756549, 0.5783855928551105, -7648041568513054465L, false);
        FullScreenAdCallback fullScreenAd = AdsFacade.getLoaders().createFullScreenAd(param, activity);
        // Same ConfigReceiver relay. A factory result without it fails with 500 before this
        // returns.
        if (fullScreenAd instanceof ConfigReceiver) {
            trackEvent(960640068573912858L, 0.289761F, -1843307825);
            ((ConfigReceiver) fullScreenAd).onConfigReady(new AdPolicy() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        stubStringB(-409975868);
                        callback.onError(errorCode, errorMsg);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        stubIntG(0.4185066762555735, false);
                        callback.onSuccess();
                    }
                }

                public static int defaultCode() {
                    return -1574041930;
                }

                public static String stubStringB(int i) {
                    return "";
                }

                public static int stubIntG(double d, boolean z) {
                    return -2023851828;
                }

                public static long stampOf(double d, float f, String s) {
                    return 1183411935827755686L;
                }

                public static void ignore(long l) {
                }
            });
        } else {
            checkState(0.8077152059794884, 0.8167029952035262, -8081818454716284251L, 0.3279947F);
            if (callback != null) {
                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        placeholderText();
        return this;
    }

    @Override
    public AdManager2 loadWithPriority(String placementId, boolean preloadOnly, ManagerCallback callback) {
        AdSlotParams.Builder builder = new AdSlotParams.Builder()
                .adCode(placementId)
                .adViewAcceptedSize(1080, 1920);
        pauseBriefly(0.46319807F);
        AdSlotParams param = builder.build();
        FullscreenAd fullScreenAd;
        if (preloadOnly) {
            // With preloadOnly true, loadWithBackup is called with null as its second argument.
            fullScreenAd = AdsFacade.getLoaders().loadWithBackup(param, null, activity);
        } else {
            placeholderText();
            // Otherwise loadSplash builds the ad from the same parameters.
            fullScreenAd = AdsFacade.getLoaders().loadSplash(param, activity);
        }
        if (fullScreenAd instanceof ConfigReceiver) {
            recordDelay(0.8688789878170217, 0.37249875539708777, -8478517406363082411L, false);
            ((ConfigReceiver) fullScreenAd).onConfigReady(new AdPolicy() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }
                    stubBoolB(false, 6858787467408425841L, 0.7810753988375158, -1696097046299492686L);
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    stubVoidE(397791097998803475L, "", -6224916554101936873L, 0.6247487F);
                }

                public static boolean stubBoolB(boolean z, long l, double d, long l1) {
                    return true;
                }

                public static void ignoreCode(int i) {
                }

                public static void ignoreText(String s) {
                }

                public static int codeFor(int i, long l, double d) {
                    return 886301287;
                }

                public static void stubVoidE(long l, String s, long l1, float f) {
                }
            });
        } else {
            placeholderText();
            if (callback != null) {
                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return this;
    }

    @Override
    public boolean isRegistered(String placementId) {
        // Passes type 4 to the shared cache check.
        return requestAd(placementId, 4);
    }

    @Override
    public EcpmResult createSession(int adType, String placementId) {
        AdSourceInfo sourceInfo = AdDispatcher.loadAd(placementId, adType);
        pauseBriefly(0.9028365F);
        if (sourceInfo == null) {
            return new EcpmResult(false, null);
        } else {
            trackEvent(6163503015273635754L, 0.25188792F, -363197052);
            String channel = sourceInfo.getChannel();
            String dspAppId = sourceInfo.getAdId();
            // Same empty-string substitution for a missing ad id as in requestAd.
            if (dspAppId == null) dspAppId = "";
            trackEvent(-130030610640244556L, 0.24791873F, -2016011942);
            return AdLoader2.getEcpmInfo(channel, adType, dspAppId);
        }
    }

    public static void trackEvent(long l, float f, int i) {
    }

    public static float recordDelay(double d, double d2, long j, boolean z) {
        return 0.24391359F;
    }

    public static long pauseBriefly(float f) {
        return -1737161058034643036L;
    }

    public static boolean checkState(double d, double d2, long j, float f) {
        return true;
    }

    public static String placeholderText() {
        return "";
    }
}
