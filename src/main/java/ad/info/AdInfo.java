/*
 * Holds the description of one ad and fills it from a JSON object. jsonToObject first copies
 * top-level scalar properties into the public fields. It then reads up to six optional nested
 * objects, each into a newly created holder: TopButtonInfo, CloseButton, TopCloseButton,
 * ExtraButton, BottomButtonInfo or BounceAdInfo. Each key is produced by StringDecoder.decode
 * where it is used, and no value is validated, so an absent key simply leaves its field unchanged.
 * Every type here is Serializable, so a parsed ad and its holders can be serialized together.
 */
package ad.info;

import java.io.Serializable;

import org.json.JSONObject;

import codec.StringDecoder;

public class AdInfo implements Serializable {
    public String iconUrl;
    public String fromUrl;
    public String title;
    public int hasReward;
    public String coinDesc;
    public String desc;
    public String rewardUnit;
    public String rewardCount;
    public String adCode;
    public String channel;
    public String taskId;
    public String actionId;
    public int adType;
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    public TopCloseButton topCloseButton;
    public ExtraButton extraButton;
    public BottomButtonInfo bottomButtonInfo;
    public BounceAdInfo bounceAdInfo;
    /**
     * Explicitly starts at 0 and is only replaced when the JSON carries the matching key, so a
     * payload without it keeps 0 on a fresh object.
     */
    public int noIntercept = 0;
    public int noCache;//不缓存的广告  0默认支持缓存 1 不缓存

    /**
     * ignoreValues has an empty body, so a new instance starts with Java defaults: null strings, 0
     * ints and null holders, with noIntercept at 0.
     */
    public AdInfo() {
        ignoreValues(1544629034, 0.13184243F);
    }

    /**
     * jsonObj must not be null, because has is called on it before anything else. Each property is
     * read only after has(key) succeeds, using org.json optString or optInt, which do not throw.
     * optInt gives 0 when the value cannot be read as a number, so "5" yields 5 and "abc" yields
     * 0. A key missing from jsonObj keeps the field's current value, so reusing one AdInfo for two
     * payloads can mix values from both.
     */
    public void jsonToObject(JSONObject jsonObj) {
        // StringDecoder.decode is called twice per property, once for the has test and once for
        // the read, and both calls must produce the same key for the value to be picked up.
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            iconUrl = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        fixedDouble(0.775531395847485, "", -670308874);

       // Unlike most ints here, noIntercept has a declared default, and this branch is the only
       // place the parser changes it.
       if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            noIntercept = jsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fixedInt();
            fromUrl = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            title = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // hasReward is an int, so optInt decides the stored value: a numeric string is parsed and
        // anything unreadable becomes 0.
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fixedFloat(0.32378054F);
            hasReward = jsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            desc = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fixedDouble(0.071574201547153, "", 1194468028);
            rewardUnit = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            rewardCount = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ignoreValues(1123250134, 0.38900095F);
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            adCode = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fixedFloat(0.79885566F);
            channel = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            taskId = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        fixedInt();

        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            actionId = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fixedDouble(0.3340258523324924, "", -848683881);
            adType = jsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            coinDesc = jsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        fixedFloat(0.8963569F);

        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            noCache = jsonObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        fixedFloat(0.89540243F);

        // optJSONObject returns null when the value is not a JSON object, for example a plain
        // string or JSON null. In that case no holder is created and topButtonInfo keeps whatever
        // it held before. When a new TopButtonInfo is created, any sub-key it lacks leaves the
        // matching holder field at 0 or null.
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject jsTopButtonInfo = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsTopButtonInfo != null) {
                topButtonInfo = new TopButtonInfo();
                fixedInt();
                if (jsTopButtonInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.multipleCount = jsTopButtonInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (jsTopButtonInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.text = jsTopButtonInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                fixedDouble(0.32487218695238695, "", -1368301843);

                if (jsTopButtonInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.data = jsTopButtonInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (jsTopButtonInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ignoreValues(-1108803499, 0.5859868F);
                    topButtonInfo.isVideo = jsTopButtonInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        fixedDouble(0.4617473180341004, "", -2112742236);

        // Builds a fresh CloseButton only when the value is an object, then fills visible, time
        // and data independently, so any of them can stay at its default.
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject jsCloseButton = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsCloseButton != null) {
                closeButton = new CloseButton();
                if (jsCloseButton.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    closeButton.visible = jsCloseButton.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                fixedFloat(0.012882888F);

                if (jsCloseButton.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    closeButton.time = jsCloseButton.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (jsCloseButton.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    fixedDouble(0.7857709316890322, "", 400174173);
                    closeButton.data = jsCloseButton.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        fixedFloat(0.36407483F);

        // This block declares its own jsCloseButton local, valid only inside it, but fills the
        // separate topCloseButton holder. That holder reads only time and data and has no visible
        // flag.
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject jsCloseButton = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsCloseButton != null) {
                topCloseButton = new TopCloseButton();

                if (jsCloseButton.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    fixedInt();
                    topCloseButton.time = jsCloseButton.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (jsCloseButton.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    topCloseButton.data = jsCloseButton.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        fixedDouble(0.9323540813282621, "", -2141122155);

        // ExtraButton takes only string values, so a numeric JSON value is stored in its string
        // form by optString.
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject jsExtraButton = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsExtraButton != null) {
                extraButton = new ExtraButton();
                if (jsExtraButton.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ignoreValues(-61850271, 0.9676303F);
                    extraButton.data = jsExtraButton.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (jsExtraButton.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    extraButton.text = jsExtraButton.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }

        // The bottom holder is filled with four strings and two ints, hasTimer and time. Each is
        // guarded on its own, so a partial object still yields a BottomButtonInfo whose missing
        // members are null or 0.
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fixedInt();
            JSONObject jsBottomButtonInfo = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsBottomButtonInfo != null) {
                bottomButtonInfo = new BottomButtonInfo();
                if (jsBottomButtonInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ignoreValues(3232290, 0.97965556F);
                    bottomButtonInfo.text = jsBottomButtonInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (jsBottomButtonInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bottomButtonInfo.data = jsBottomButtonInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                fixedInt();
                if (jsBottomButtonInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bottomButtonInfo.hasTimer = jsBottomButtonInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (jsBottomButtonInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    fixedDouble(0.8291565210102929, "", 207971125);
                    bottomButtonInfo.time = jsBottomButtonInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (jsBottomButtonInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bottomButtonInfo.text1 = jsBottomButtonInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                fixedFloat(0.34579712F);
                if (jsBottomButtonInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bottomButtonInfo.text2 = jsBottomButtonInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        fixedInt();

        // BounceAdInfo is created only for an object value, with noCode and delay read as ints
        // that default to 0 when a key is missing or unreadable.
        if (jsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            JSONObject jsBounceAdInfo = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsBounceAdInfo != null) {
                bounceAdInfo = new BounceAdInfo();
                fixedFloat(0.9219712F);
                if (jsBounceAdInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bounceAdInfo.noCode = jsBounceAdInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (jsBounceAdInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bounceAdInfo.delay = jsBounceAdInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        fixedDouble(0.5056462344282905, "", -1975657753);

    }

    /**
     * Returns the same constant on every call and touches no state, so the calls inside
     * jsonToObject leave every parsed field unaffected.
     */
    public static int fixedInt() {
        return -1104457106;
    }

    /**
     * Ignores f and always returns the same constant.
     */
    public static float fixedFloat(float f) {
        return 0.5906269F;
    }

    /**
     * Its body is empty, so neither argument has any effect.
     */
    public static void ignoreValues(int i, float f) {}

    /**
     * Ignores all three arguments and returns one fixed value.
     */
    public static double fixedDouble(double d, String s, int i) {
        return 0.6895661523255973;
    }

    /**
     * This is an inner class, not a static one, so each instance holds a hidden reference to the
     * AdInfo that created it. It can therefore only be created through an AdInfo instance, and
     * serializing it also serializes that AdInfo.
     */
    public class BottomButtonInfo implements Serializable {

        public String text;

        public String data;

        public int hasTimer;

        public int time;

        public String text1;

        public String text2;

        /**
         * Returns an empty string whatever s is.
         */
        public static String emptyBottomText(String s) {
            return "";
        }
    }

    /**
     * As a static nested class it holds no reference to an AdInfo, so it can be created and
     * serialized on its own.
     */
    public static class TopButtonInfo implements Serializable {

        public int multipleCount;

        public String text;

        public String data;
        public int isVideo;

        public static void ignoreTopText(String s) {}

        public static void topNoOp() {}
    }


    /**
     * Like BottomButtonInfo, this is an inner class, so each instance is tied to, and serialized
     * with, its enclosing AdInfo.
     */
    public class BounceAdInfo implements Serializable {
        public int noCode;

        public int delay;

        public static void ignoreBounceFlag(boolean z) {}

        /**
         * Always returns the same constant.
         */
        public static float bounceFloat() {
            return 0.2594869F;
        }
    }

    public static class TopCloseButton implements Serializable {
        public int time;
        public String data;

        public static float topCloseFloat(int i, String s) {
            return 0.77232456F;
        }

        public static double topCloseDouble(boolean z, boolean z1, float f) {
            return 0.09825117404568084;
        }

        /**
         * Returns true for any f.
         */
        public static boolean topCloseCheck(float f) {
            return true;
        }

        public static String emptyTopCloseText(boolean z, boolean z1, int i) {
            return "";
        }
    }

    public static class CloseButton implements Serializable {
        public int visible;
        public int time;
        public String data;

        /**
         * Both arguments are ignored and one constant is returned.
         */
        public static int closeInt(boolean z, String s) {
            return -534041008;
        }

        public static float closeFloat(float f, String s, long l, float f1) {
            return 0.5617354F;
        }

        public static boolean closeCheck() {
            return true;
        }

        public static int otherCloseInt(int i, float f, String s, String s1) {
            return -1208838759;
        }

        /**
         * Returns true for any pair of doubles.
         */
        public static boolean closeDoubleCheck(double d, double d1) {
            return true;
        }
    }

    public static class ExtraButton implements Serializable {
        public String text;
        public String data;

        /**
         * Returns a fixed long regardless of f and l.
         */
        public static long extraLong(float f, long l) {
            return -8759818291962481227L;
        }

        public static String emptyExtraText(long l) {
            return "";
        }

        public static long otherExtraLong(long l, double d) {
            return -4277968266928510050L;
        }

        public static void extraNoOp() {}
    }

}
