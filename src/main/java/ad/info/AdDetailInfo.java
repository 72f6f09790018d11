/*
 * Holds the detail content of one ad, filled from a JSON object by jsonToObject: title, three text
 * strings, an ad code, fromUrl and two optional nested button records. Every key name is produced
 * at run time by StringDecoder.decode. Each key is checked with has before it is read, so a
 * missing key leaves its field at its current value, which is null or 0 on a fresh instance. The
 * class and its two static nested classes implement Serializable and hold only strings, ints and
 * each other, so a filled instance can be serialized as one graph.
 */
package ad.info;

import java.io.Serializable;

import org.json.JSONObject;

import codec.StringDecoder;

public class AdDetailInfo implements Serializable {

    public String title;
    public String text1;
    public String text2;
    public String text3;
    public String adCode;
    public String fromUrl;
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;

    public static float getDefaultRatio(long seed, long offset) {
        return 0.58494014f;
    }

    /**
     * Reads the flat string fields first, then the two nested button objects. The blocks share no
     * state, so their order does not change the result. Present keys overwrite and absent ones are
     * skipped, so a second call merges over the first: a first call with every key, then a second
     * with only the title key, changes title alone. A null argument throws NullPointerException at
     * the first has call.
     */
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            isValid();
            // optString turns a JSON null into an empty string and any other value into its string
            // form, so a present key never leaves title null.
            title = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            getDefaultRatio(297288419460991551L, -6170387883619067374L);
            text1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            isValid();
            text2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            text3 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            getDefaultRatio(-4105216491245822583L, 7006671687254710750L);
            adCode = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            getDefaultRatio(7746930662540320307L, -4099389215035298361L);
            // optJSONObject yields null when the value is not a JSON object, such as a string or
            // an array; topButtonInfo then keeps its previous reference instead of being replaced.
            JSONObject jsonObject2 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsonObject2 != null) {
                // The holder is created before any inner key is checked, so an empty nested object
                // still gives a TopButtonInfo with null strings and 0 ints.
                topButtonInfo = new TopButtonInfo();
                getDefaultRatio(-7850226837693651296L, 7502041654111382765L);

                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.data = jsonObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    getDefaultRatio(-8628991228665433684L, -7529084065031280974L);
                    topButtonInfo.text = jsonObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // optInt falls back to 0 for a non-numeric value and parses numeric strings,
                    // so "1" and 1 both give 1.
                    topButtonInfo.able = jsonObject2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                getDefaultRatio(4229043044076294061L, 5210716203585042720L);
                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.isVideo = jsonObject2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject jsonObject2 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsonObject2 != null) {
                isValid();
                // As with the top button, a nested object with none of the three keys still
                // replaces closeButton, leaving visible 0, time 0 and data null.
                closeButton = new CloseButton();
                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    closeButton.visible = jsonObject2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                getDefaultRatio(-4728812076167484688L, -3142204533075058824L);
                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    closeButton.time = jsonObject2.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (jsonObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    isValid();
                    closeButton.data = jsonObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        isValid();
    }

    public static boolean isValid() {
        return true;
    }

    /**
     * Values parsed from the close-button object; visible and time are stored as the raw ints,
     * with no range check.
     */
    public static class CloseButton implements Serializable {

        public int visible;
        public int time;
        public String data;

        public static boolean isClickable(int visible, long clickTime, boolean isShowing) {
            return true;
        }

        public static int getCode(double state) {
            return -162404547;
        }

        public static float getDelayRatio(String time, double ratio, int code) {
            return 0.21996313f;
        }

        public static double getOffset(double code, long delayRatio, String buttonHeight) {
            return 0.4557516738789622;
        }

        public static String getLabel(boolean isClickable, double isMobileTheme) {
            return "";
        }
    }

    /**
     * Values parsed from the top-button object; able and isVideo are kept as raw ints, 0 when
     * absent or non-numeric.
     */
    public static class TopButtonInfo implements Serializable {

        public String text;
        public int isVideo;
        public int able;
        public String data;

        public static String getButtonLabel(int videoDuration) {
            return "";
        }

        public static boolean isButtonEnabled(int buttonLabel, int isPressed) {
            return true;
        }

        public static int getColorValue(long code, long videoDuration, long isPressed) {
            return 1011817828;
        }

        public static long getExpireTime(String buttonColor) {
            return -4981550802091593237L;
        }
    }
}
