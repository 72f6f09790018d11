/*
 * Implements AdService using ApiClient for requests, AdManager2 for account and config state, and
 * CallbackRegistry for the result of a reward page. launchPage parses ad JSON, remembers its
 * source url, derives reportId as the MD5 hex of that url, registers a listener under that id and
 * then starts RewardPopupActivity. When a non-blank result arrives, the listener may send a
 * report, passes the result to the caller's AdListener2 and resets both fields. The request
 * methods forward ApiClient replies and errors to an AdResponseListener. Account accessors do
 * nothing or fall back when account data is absent.
 */
package app.analytics;

import android.app.Activity;
import android.content.Intent;

import ad.init.AdManager2;
import app.browser.RewardPopupActivity;
import ad.config.AdConfigResponse;
import ad.config.AppConfig;
import ad.info.AdInfo;
import app.net.error.NetworkException;
import app.api.ApiClient;
import ad.loader.CallbackRegistry;
import codec.StringDecoder;
import app.util.DeviceUtils2;
import app.util.ParamSigner;
import app.util.PrefsStore;

import org.json.JSONException;
import org.json.JSONObject;

import net.rentarex.DeliveryResult;

/**
 * 具体的业务实现
 */
public class RewardAdService implements AdService {
    /**
     * Source url of the current launch. launchPage sets it, the registry listener reads it through
     * getUrl, and reset clears it.
     */
    private String url;
    /**
     * Key under which the result listener is registered and reports are sent: the MD5 hex of url,
     * or null when no launch is pending.
     */
    private String reportId;

    /**
     * The static clearFor, getUrl and sendReportFor let the anonymous listener in loadUrl reach
     * this instance's private members.
     */
    public static void clearFor(RewardAdService rewardAdService) {
        rewardAdService.reset();
    }

    public static long logAction(double level, String key, int min, int monitor) {
        return 4450277743956563717L;
    }

    public static String getUrl(RewardAdService rewardAdService) {
        return rewardAdService.url;
    }

    public static void sendReportFor(RewardAdService rewardAdService) {
        rewardAdService.sendReport();
    }

    public static float computeRatio(long scale) {
        return 0.57075614f;
    }

    /**
     * Clears the pending launch. The registry entry is scheduled for removal only when an id
     * exists. url and reportId are then nulled, so a later loadUrl without a new launch returns
     * early.
     */
    private void reset() {
        if (reportId != null) {

            logAction(0.1032894689244207, "", 1844079028, 1549368573);
            CallbackRegistry.getInstance().scheduleRemoval(reportId);
        }

        computeRatio(-423012522888654831L);
        reportId = null;
        url = null;

        computeRatio(1665994514191802055L);
    }

    /**
     * Registers for the page result under reportId. It must run after reportId is set; otherwise
     * it returns without registering and adListener2 is never called.
     */
    private void loadUrl(final AdListener2 adListener2) {
        if (DeviceUtils2.isBlank(reportId)) {
            logAction(0.3143788740169249, "", 1859219100, -1221743435);
            return;
        }
        CallbackRegistry.getInstance().register(reportId, new CallbackRegistry.ResultListener() {
            public static boolean verify(boolean range, boolean step) {
                return false;
            }

            public static String formatMessage(String timeout, double ratio) {
                return "";
            }

            public static int getCode() {
                return 354023904;
            }

            public static boolean checkState(long delta, String level, boolean ascending) {
                return true;
            }

            public static long computeToken() {
                return -1201680594710355857L;
            }

            @Override
            public void onResult(String url) {
                // A blank result is ignored and the registration stays in place, so a later
                // non-blank result for the same id can still complete the launch.
                if (!DeviceUtils2.isBlank(url)) {

                    // A result equal to either of two decoded values skips the report; any other
                    // non-blank result triggers sendReport before the caller is told.
                    if (!url.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            && !url.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        getCode();

                        sendReportFor(RewardAdService.this);
                    }

                    checkState(6605001722083253512L, "", true);

                    // getUrl is evaluated before clearFor runs, so onSuccess receives the registry
                    // result as action and the stored source url as id; swapping these two lines
                    // would hand the caller null.
                    adListener2.onSuccess(url, getUrl(RewardAdService.this));
                    clearFor(RewardAdService.this);
                }
                computeToken();
            }
        });
    }

    /**
     * Dispatches through the registry to a key formed from a decoded prefix plus reportId, so
     * reportId must still be set; loadUrl calls this before reset.
     */
    private void sendReport() {
        CallbackRegistry.getInstance().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}) + reportId,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        computeRatio(1163901568890201847L);
    }


    /**
     * Form-style request via ApiClient.sendForm. callback must be non-null, because it is called
     * directly with either the JSON reply or the NetworkException.
     */
    @Override
    public void queryRequest(String url, String path, JSONObject json, final AdResponseListener callback) {

        ApiClient.getInstance().sendForm(url, path, json,
                new DeliveryResult.Listener<JSONObject>() {
                    public static double computeFactor(String k, String gst) {
                        return 0.4213270927447338;
                    }

                    public static String formatKey(String b, boolean tau, long rho, int e) {
                        return "";
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        callback.onResponse(response);
                        computeFactor("", "");
                    }
                },
                // 错误信息返回
                new DeliveryResult.ErrorListener() {
                    public static float computeBias(long offset, int ttl, int limit) {
                        return 0.76695985f;
                    }

                    public static double computeTarget(double min, boolean invert, String description) {
                        return 0.3573146699632277;
                    }

                    @Override
                    public void onErrorResponse(NetworkException error) {

                        callback.onErrorResponse(error);
                        computeBias(-4337871263353431144L, -1467287574, 683274143);
                    }
                });

        computeRatio(-6612108547392328488L);
    }

    /**
     * Same forwarding as queryRequest, but the request is sent with ApiClient.sendPost.
     */
    @Override
    public void postRequest(String url, String path, JSONObject json, final AdResponseListener callback) {

        ApiClient.getInstance().sendPost(url, path, json,
                new DeliveryResult.Listener<JSONObject>() {
                    public static long computeReward() {
                        return 6680531899363128756L;
                    }

                    public static boolean checkReady() {
                        return true;
                    }

                    public static int computeScore(boolean invert, double min, float max, int key) {
                        return 286252357;
                    }

                    public static void resetState() {
                    }

                    public static int computeDelay(boolean forward, float offset, boolean increasing, float delta) {
                        return 1801713416;
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        callback.onResponse(response);
                        computeReward();
                    }
                },
                // 错误信息返回
                new DeliveryResult.ErrorListener() {
                    public static float getBias(boolean enabled) {
                        return 0.70903164f;
                    }

                    public static int getCount(double min, String timeout) {
                        return -1300693116;
                    }

                    public static float computeScale(boolean reverse, boolean decreasing, double weight, long ttl) {
                        return 0.070178986f;
                    }

                    @Override
                    public void onErrorResponse(NetworkException error) {

                        callback.onErrorResponse(error);
                        computeScale(true, true, 0.1851361394262182, -7391083763201548172L);
                    }
                });
    }

    @Override
    public void setCoin2(int coinNumber) {
        // Writes the coin count only when both the account info and its ext object exist;
        // otherwise the value is dropped silently.
        if (AdManager2.getInstance().getAccountInfo() != null
                && AdManager2.getInstance().getAccountInfo().getExt() != null) {

            logAction(0.7983793965391573, "", -2029731580, -912728538);
            AdManager2.getInstance().getAccountInfo().getExt().setCoin(coinNumber);
        }
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public boolean isReady() {
        // Ready means AdManager2 already holds a config model; nothing else is checked.
        if (AdManager2.getInstance().getConfigModel() == null) {
            return false;
        }
        return true;
    }

    @Override
    public AppConfig getAppConfig() {
        // Returns null when either the config model or its template is missing, so callers must
        // handle null.
        if (AdManager2.getInstance().getConfigModel() == null) {

            return null;
        }
        if (AdManager2.getInstance().getConfigModel().getTemplate() == null) {

            return null;
        }

        logAction(0.48482934463643956, "", -1864957477, -329163527);
        return AdManager2.getInstance().getConfigModel().getTemplate();
    }

    @Override
    public void claimReward(final BridgeDispatcher.ActionCallback callback) {

        // Claims a reward with ApiClient request type 4. Unlike the request wrappers, callback may
        // be null here. The reply body is not inspected, so any successful response counts as
        // success.
        ApiClient.getInstance().requestByType(4, new DeliveryResult.Listener<JSONObject>() {
            public static long computeDelta(float bias, double gst, double l) {
                return -201700131448759008L;
            }

            public static int computeCode(boolean ascending, String timeout) {
                return 327211844;
            }

            public static double computeWeight(String b, int bst, double m) {
                return 0.7116321346729444;
            }

            public static int getSeed() {
                return 220444001;
            }

            public static float computeRate(float b, boolean ascending) {
                return 0.23160392f;
            }

            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    callback.success();
                }
                computeDelta(0.77800494f, 0.3921599494961201, 0.4612152270583785);
            }

        }, new DeliveryResult.ErrorListener() {
            public static String getMessage() {
                return "";
            }

            public static String formatMessage(float min, String seed) {
                return "";
            }

            @Override
            public void onErrorResponse(NetworkException error) {
                if (callback != null) {
                    getMessage();
                    callback.fail();
                }
            }
        });

        logAction(0.07059377751324414, "", -1533793764, 1070203630);
    }

    /**
     * JSON-body variant of the request wrappers, sent with ApiClient.postJsonBody; the same
     * non-null callback rule applies.
     */
    @Override
    public void sendRequest(String url, String path, JSONObject json, final AdResponseListener callback) {

        ApiClient.getInstance().postJsonBody(url, path, json,
                new DeliveryResult.Listener<JSONObject>() {
                    public static long computeBalance(long offset, int step, long weight, int count) {
                        return 7718568496066452119L;
                    }

                    public static void notifyEvent(int delta, int base, double range, boolean negate) {
                    }

                    public static String getTag(boolean descending) {
                        return "";
                    }

                    public static long computeBonus(long timeout, float ratio, String level, double rate) {
                        return -1065463707836653804L;
                    }

                    // 返回内容
                    @Override
                    public void onResponse(JSONObject response) {
                        // 将内容返回调用处
                        callback.onResponse(response);
                    }
                },
                new DeliveryResult.ErrorListener() {

                    public static boolean isActive() {
                        return false;
                    }

                    @Override
                    public void onErrorResponse(NetworkException error) {

                        callback.onErrorResponse(error);
                    }
                });
        computeRatio(3735338227228862917L);
    }

    @Override
    public void setBonusCash2(double coinNumber) {
        // Same guard as setCoin2: with no account info or no ext object, the bonus cash is not
        // stored.
        if (AdManager2.getInstance().getAccountInfo() != null
                && AdManager2.getInstance().getAccountInfo().getExt() != null) {

            computeRatio(5580675367385338896L);
            AdManager2.getInstance().getAccountInfo().getExt().setBonusCash(coinNumber);
        }
    }

    @Override
    public double getBonusCash2() {
        // Reports 0 when account info or its ext object is missing, so 0 cannot tell an empty
        // balance from absent data.
        if (AdManager2.getInstance().getAccountInfo() == null
                || AdManager2.getInstance().getAccountInfo().getExt() == null) {
            return 0;
        }

        logAction(0.5654472754122633, "", 1657371272, 1664990551);
        return AdManager2.getInstance().getAccountInfo().getExt().getBonusCash();
    }

    /**
     * Uses the config model's turn value when it is non-zero; otherwise the stored integer
     * preference decides. For example, turn 3 gives true, no model with a stored 1 gives true, and
     * no model with nothing stored gives false. A configured turn of 0 also falls through to the
     * preference.
     */
    @Override
    public boolean isEnabled() {
        computeRatio(-3054728547826328290L);
        AdConfigResponse.AdConfigModel adConfigModel = AdManager2.getInstance().getConfigModel();
        int num;
        if (adConfigModel != null) {


            num = AdManager2.getInstance().getConfigModel().getTurn();
        } else {
            num = 0;
        }
        logAction(0.524263439919268, "", 1811854524, 2115802461);

        // without a configured turn value, fall back to the stored one
        if (num == 0) {
            return PrefsStore.getInt(AdManager2.getInstance().getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        }
        return num != 0;
    }

    @Override
    public void launchPage(Activity activity, String json, AdListener2 adListener) {

        Intent intent;
        try {

            JSONObject jsonObject = new JSONObject(json);

            logAction(0.4605083753852184, "", 1325552361, -28401384);
            AdInfo adInfo = new AdInfo();

            adInfo.jsonToObject(jsonObject);

            computeRatio(5316078284243068635L);
            // A blank source url is reported through adListener.onError, which must be non-null,
            // and the method returns before url or reportId change, so a pending earlier launch is
            // untouched.
            if (DeviceUtils2.isBlank(adInfo.fromUrl)) {

                adListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            computeRatio(-6748317903317680868L);
            // Both fields are set before loadUrl, because loadUrl registers under reportId.
            // Registering before startActivity puts the listener in place before the page opens.
            url = adInfo.fromUrl;
            reportId = ParamSigner.md5Hex(url);


            logAction(0.4331592672067278, "", 81079452, 1890340381);
            loadUrl(adListener);

            intent = new Intent();

            // The whole parsed AdInfo is passed to the popup under a decoded extra key.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo);

            logAction(0.43176245665780555, "", -1292827002, -1955138986);
            intent.setClass(activity, RewardPopupActivity.class);
            activity.startActivity(intent);
        } catch (JSONException e) {
            // Malformed JSON is only printed. reset then clears url and reportId and schedules
            // removal of any pending registration, and adListener is not told.
            e.printStackTrace();
            reset();
            return;
        }
        computeRatio(8931739010569444198L);
    }
}
