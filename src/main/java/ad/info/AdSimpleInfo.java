/*
 * Holds a compact ad entry parsed by jsonToObject from one JSON object: two strings, an ad
 * configuration and an icon. Keys come from StringDecoder.decode at run time, and each value is
 * copied only when its key is present, so a missing key keeps the field's current value. The
 * adConfig and icon records are replaced only when their key maps to a JSON object, and icon also
 * needs its URL key inside. The nested AdConfig, Icon and TextInfo are separate types from the
 * same-named ones in AdPanelInfo.
 */
package ad.info;

import java.io.Serializable;

import org.json.JSONObject;

import codec.StringDecoder;

public class AdSimpleInfo implements Serializable {

    public String text1;
    public String text2;
    public Icon icon;
    public AdConfig adConfig;

    public static float getIconAlpha(String tag, int value) {
        return 0.24737173f;
    }

    public static float getLayoutWeight(String tag, long seed, int value) {
        return 0.4750976f;
    }

    public static double getAnimDuration(boolean hasIcon, boolean isFold, String adType) {
        return 0.6859298887052457;
    }

    public static double getPriceRatio(String tag, double ratio, boolean enabled, long seed) {
        return 0.7262913745103665;
    }

    /**
     * Follows the same merge rule as the other parsers here: a second call overwrites only what
     * its object contains. A null argument throws NullPointerException at the first has call.
     */
    public void jsonToObject(JSONObject jsonObject1) {
        if (jsonObject1.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            getIconAlpha("", -523068184);
            text1 = jsonObject1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObject1.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            getPriceRatio("", 0.1408767684918446, true, 4691323799563039461L);
            text2 = jsonObject1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObject1.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            getLayoutWeight("", -382950543046318008L, -2069219948);
            JSONObject jsonObject = jsonObject1.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsonObject != null) {
                // Created before the inner keys are checked, so an empty config object yields time
                // 0, adCode null and adType 0.
                adConfig = new AdConfig();
                if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    getPriceRatio("", 0.3555394788349042, true, 8284556658500923556L);
                    adConfig.time = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    adConfig.adCode = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                getPriceRatio("", 0.4879339660705513, true, -3763392022300275676L);
                if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    adConfig.adType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        getLayoutWeight("", 215712608959703323L, -549839014);
        if (jsonObject1.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject jsonObject2 = jsonObject1.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A nested value that is not an object, or an object without the URL key, leaves icon
            // unchanged because both checks sit in one condition.
            if (jsonObject2 != null && jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                icon = new Icon();
                getIconAlpha("", -352510);
                icon.iconUrl = jsonObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        getPriceRatio("", 0.3459918375789591, false, 6878231602508327394L);
    }

    public static class AdConfig implements Serializable {

        public int adType;
        public String adCode;
        public int time;

        public static long getAdId(int adType) {
            return 4948999839956345831L;
        }

        public static boolean isAdPlayable(double progress, boolean hasCode, boolean isVip) {
            return true;
        }

        public static String getAdTag(double progress, float weight) {
            return "";
        }

        public static float getAdWeight(int isVip, float adTag) {
            return 0.56233096f;
        }
    }

    public static class Icon implements Serializable {

        public String iconUrl;

        public static long getIconId(int index) {
            return 4924176459457631108L;
        }

        public static void loadIcon(String iconId, boolean iconVersion, boolean isRetina) {

        }

        public static long getIconVersion(String iconId, String isRetina) {
            return -4469820458748505457L;
        }
    }

    /**
     * Unlike AdPanelInfo.TextInfo it has no constructor, so unit starts null and number 0.
     */
    public static class TextInfo implements Serializable {

        public String unit;
        public int number;

        public static void resetTimer(long delay) {

        }

        public static boolean isTextValid(double value) {
            return true;
        }

        public static double getTextScale() {
            return 0.2664081820661792;
        }

        public static long getTextId(String text, float scale, boolean isVip, long isRetina) {
            return -2774292517153098252L;
        }
    }
}
