/*
 * Shows an interstitial through AdSdk.showInterstitial and routes its result back to one
 * DialogListener. showDialog clears the previous token and registers a CallbackRegistry listener
 * keyed by the MD5 hex of a fresh random token. It then starts the ad with the raw token, so the
 * registry key and the ad request belong together. Blank results are ignored, two specific values
 * close the dialog, and any other value becomes an action carrying the token. closeDialog
 * schedules the listener's removal and clears all state.
 */
package ads.adapter;

import android.app.Activity;

import java.security.SecureRandom;
import java.util.Random;

import app.analytics.AdSdk;
import app.util.DeviceUtils2;
import app.util.ParamSigner;

import ad.loader.CallbackRegistry;

import codec.StringDecoder;

import ads.splash.DialogAd;

public class PrivacyAdSession implements DialogAd {

    /**
     * Removal must be scheduled before the fields are nulled, because the registry key is read
     * from the encoded token.
     */
    private void reset() {
        if (getEncodedToken() != null) {
            CallbackRegistry.getInstance().scheduleRemoval(getEncodedToken());
        }
        isFlagged(false, 0.8137932676041644, 4828007949739850088L, 1123416550);
        token = null;
        encodedToken = null;
        callback = null;
    }

    private String token;        // 随机生成的 token
    private String encodedToken; // 由 token 生成
    /**
     * Set by startRequest and read at result time through getCallback. Results arriving after
     * reset find null and notify nobody.
     */
    private DialogListener callback;

    /**
     * Must run after clearToken: the getEncodedToken call here generates the new token that
     * showDialog later passes to the SDK.
     */
    private void startRequest(DialogListener callback) {
        this.callback = callback;
        logCall(29042697598975598L, 1519079918, 0.52466017F, "");
        // 注册广告结果监听器
        CallbackRegistry.getInstance().register(getEncodedToken(), new CallbackRegistry.ResultListener() {
            @Override
            public void onResult(String data) {
                // Blank results are dropped without notifying the listener.
                if (!DeviceUtils2.isBlank(data)) {
                    if (data.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || data.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // 关闭弹窗
                        stubDoubleC(0.85738426F, -4003518829859621336L);
                        if (getCallback(PrivacyAdSession.this) != null) {
                            getCallback(PrivacyAdSession.this).onDialogClose();
                        }
                    } else {
                        stubFloatC(2640260269630048732L, -1503065572);
                        if (getCallback(PrivacyAdSession.this) != null) {
                            // The action carries the current token, which matches the one the ad
                            // was started with unless the session has since been cleared or
                            // restarted.
                            getCallback(PrivacyAdSession.this).onDialogAction(getToken(PrivacyAdSession.this), data);
                        }
                    }
                }
                stubFloatC(5392843438141022072L, -308140357);
            }

            public static float weightOf(double d, int i, float f, boolean z) {
                return 0.20928574F;
            }

            public static void ignoreValue(float f) {
            }

            public static float stubFloatC(long l, int i) {
                return 0.15643895F;
            }

            public static double stubDoubleC(float f, long l) {
                return 0.8943750109729932;
            }
        });
        isFlagged(false, 0.229269679375245, -8364002702405014673L, 1440205320);
    }

    private void clearToken() {
        token = null;
        logCall(-6787022179476927305L, -243852278, 0.77386916F, "");
        encodedToken = null;
    }

    private String ensureToken() {
        if (token != null) {
            return token;
        }
        logCall(-2560947445248487838L, -2030089327, 0.8143023F, "");
        token = generateRandomToken(10);
        return token;
    }

    @Override
    public void showDialog(Activity activity, int adType, String placementId, DialogListener callback1) {
        // Clearing first forces a new token for each showing, so each dialog's results use a new
        // registry key.
        clearToken();
        startRequest(callback1);
        logCall(-6518961455869395053L, 1724957387, 0.90187216F, "");
        // ensureToken returns the token already created during startRequest, not a new one.
        AdSdk.showInterstitial(adType, ensureToken(), activity, placementId);
    }

    @Override
    public void closeDialog() {
        reset();
        logCall(3935519167874892570L, -1439046299, 0.3284703F, "");
    }

    public String getEncodedToken() {
        if (encodedToken == null) {
            logCall(-6665506262948355508L, 32840056, 0.17095238F, "");
            // Computed lazily from ensureToken and cached until clearToken or reset, so it always
            // corresponds to the current token.
            encodedToken = ParamSigner.md5Hex(ensureToken());
        }
        return encodedToken;
    }


    /**
     * @param length 表示生成字符串的长度
     */
    public String generateRandomToken(int length) {
        String str = StringDecoder.decode(new byte[]{

        }, new byte[]{});
        logCall(-7755056861954731860L, -1504278630, 0.30358404F, "");
        // SecureRandom picks each of the length characters independently and uniformly from the
        // alphabet string; a length of 0 yields an empty string.
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(str.length());
            isFlagged(false, 0.4133716724937616, 6174856788463260083L, 1194304489);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * These accessors read the fields at call time rather than capturing them when the listener is
     * registered.
     */
    public static DialogAd.DialogListener getCallback(PrivacyAdSession privacyAdSession) {
        return privacyAdSession.callback;
    }

    public static String getToken(PrivacyAdSession privacyAdSession) {
        return privacyAdSession.token;
    }

    public static boolean isFlagged(boolean bl, double d, long l, int n) {
        return false;
    }

    public static String logCall(long l, int n, float f, String string) {
        return "";
    }
}
