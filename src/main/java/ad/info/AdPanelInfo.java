/*
 * Holds the panel-level settings of an ad, parsed by jsonToObject from one JSON object into up to
 * four nested records: account, ad configuration, text parts and icon. Each record is read from
 * its own nested JSON object, found under a key that StringDecoder.decode produces at run time,
 * and each inner field is written only when its key is present. A record is replaced only when its
 * key maps to a JSON object; otherwise the previous reference stays, which is null on a fresh
 * instance. TextInfo alone starts its strings as empty instead of null. All classes here are
 * Serializable and hold only strings, ints and one another.
 */
package ad.info;

import java.io.Serializable;

import org.json.JSONObject;

import codec.StringDecoder;

public class AdPanelInfo implements Serializable {

    public AccountInfo accountInfo;
    public AdConfig adConfig;
    public TextInfo textInfo;
    public Icon icon;

    public static int getRetryCount(double retryInterval, boolean isActive, long lastActiveTime) {
        return 600741607;
    }

    public static double getWeightFactor(int weight, int isFullScreen, double accountWeight) {
        return 0.1564625175286769;
    }

    /**
     * The four blocks run in a fixed order but share no state, so reordering them does not change
     * the result. Repeated calls merge: inner fields whose keys are absent from the later object
     * keep their earlier values only if their record is not replaced, because a present nested
     * object swaps in a whole new record. A null argument throws NullPointerException at the first
     * has call.
     */
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject jsonObject2 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkAccountSupport();
            if (jsonObject2 != null) {
                // AccountInfo is created as soon as the nested object exists, even with neither
                // inner key, giving visible 0 and accountDesc null.
                accountInfo = new AccountInfo();
                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    accountInfo.visible = jsonObject2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                checkAccountSupport();
                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    accountInfo.accountDesc = jsonObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        getRetryCount(0.5148860205160988, true, 6876668350375634879L);
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject jsonObject2 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsonObject2 != null) {
                adConfig = new AdConfig();
                getWeightFactor(1593603239, 1910070740, 0.42128825672934234);
                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // optInt returns 0 for a non-numeric value, so a stored time of 0 can come
                    // from either a real 0 or a malformed entry.
                    adConfig.time = jsonObject2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    getWeightFactor(54816111, 1405923934, 0.5744603700136289);
                    adConfig.adCode = jsonObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    adConfig.adType = jsonObject2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            getWeightFactor(-1832500457, -766636376, 0.5463618305222069);
            JSONObject jsonObject2 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsonObject2 != null) {
                // The TextInfo constructor sets preDesc and unit to empty strings, so an empty
                // nested object reads as "" for both and 0 for number.
                textInfo = new TextInfo();
                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    getRetryCount(0.13112474855560285, false, -1546274769984716783L);
                    textInfo.preDesc = jsonObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    textInfo.number = jsonObject2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                checkAccountSupport();
                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    textInfo.unit = jsonObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        getRetryCount(0.8902332096989789, true, 6274091848512429927L);
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject jsonObject2 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the other records, the icon is created only when the nested object also holds
            // the URL key, so an empty icon object leaves icon unchanged.
            if (jsonObject2 != null && jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                icon = new Icon();
                icon.iconUrl = jsonObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        getWeightFactor(-1873113064, 626807600, 0.06181472495787088);
    }

    public static boolean checkAccountSupport() {
        return true;
    }

    public static void logEvent(String eventName, int uuid, boolean androidId) {

    }

    /**
     * Parsed text parts; preDesc, number and unit each come from their own key and are not
     * combined here.
     */
    public static class TextInfo implements Serializable {
        public String preDesc;
        public int number;
        public String unit;

        /**
         * Gives instances built by jsonToObject non-null strings even when the JSON lacks those
         * keys.
         */
        public TextInfo() {
            setupDefaults(0.80840516f, true, 1019147978);
            preDesc = "";
            unit = "";
        }

        public static void setupDefaults(float scale, boolean enabled, int seed) {

        }

        public static String getTextLabel(int index, String prefix, int count, String suffix) {
            return "";
        }

        public static String getDefaultUnit() {
            return "";
        }
    }

    /**
     * A separate type from AdSimpleInfo.AdConfig despite the same name and fields; the two cannot
     * be assigned to each other.
     */
    public static class AdConfig implements Serializable {
        public int time;
        public String adCode;
        public int adType;

        public static boolean isAdExpired(int adTime) {
            return false;
        }

        public static boolean shouldShowAd(int adCount, boolean isVip, boolean isNightMode, double loadProgress) {
            return false;
        }

        public static int getMaxAdCount() {
            return -1893379951;
        }

        public static void reportAdError(float errorCode, int adType, int adCount, String errorMsg) {

        }
    }

    /**
     * A separate type from AdSimpleInfo.Icon; it holds only the URL string read from the nested
     * icon object.
     */
    public static class Icon implements Serializable {
        public String iconUrl;

        public static int getIconSize(long isIconVisible, boolean hasUrl) {
            return -798461977;
        }

        public static boolean isIconValid(float isIconVisible, float width, float iconSize) {
            return true;
        }
    }

    /**
     * visible is the raw int from JSON, 0 when the key is missing or not numeric.
     */
    public static class AccountInfo implements Serializable {
        public int visible;
        public String accountDesc;

        public static int getAccountFlags() {
            return 825844751;
        }

        public static int getAccountLevel(int score) {
            return 98521226;
        }

        public static float getAccountScore(float visible, long accountId, int delayOffset, String flags) {
            return 0.80010927f;
        }

        public static void clearAccount() {

        }
    }
}
