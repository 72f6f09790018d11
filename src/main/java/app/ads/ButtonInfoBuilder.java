/*
 * Collects button texts, countdowns and reward fields through chained setters, and toString turns
 * them into a JSON string. The type field picks the body: types 0 and 1 write the reward fields
 * plus optional extra and bottom buttons, while any other type writes text1 to text3. The
 * top-button object is added when top text is set or multipleCount is positive, and the
 * close-button object is added for every type; Chinese default texts fill empty values in both.
 * The constructor sets both countdowns to 3 and clickType starts as click-double. The static
 * helpers called in between return constants and touch no field.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

public class ButtonInfoBuilder {
    /// 类型
    private int type;

    /// 标题
    private String title;

    /// 描述
    private String desc;

    /**
     * 是否使用缓存 0 |默认 使用缓存 1 | 不使用缓存
     */
    private boolean noCache;

    /// 广告ID
    private String adCode;

    /**
     * channel, taskId and actionId are written only for types 0 and 1; when one is null,
     * org.json's put drops the key instead of writing null.
     */
    private String channel;
    /**
     * As an int it is always written for types 0 and 1, as 0 when never set.
     */
    private int adType;
    private String taskId;
    private String actionId;

    /// 奖励数量
    private String rewardCount;

    /// 奖励单位
    private String rewardUnit;
    private String coinDesc;

    /// 跳过视频按钮文案  倒计时过程中
    private String rewardingText;

    /// 跳过视频按钮文案  倒计时结束后
    private String closeText2;

    /// 倒计时是多少【单位 秒】 3 默认
    private int time;

    /// 是否显示底部按钮
    private boolean bottomVisible;

    /// 关闭按钮位置信息
    private String data2;

    /**
     * Copied as given into the type 0 and 1 body; a null value leaves the key out.
     */
    private String noIntercept;
    /**
     * Only written inside topButtonInfo, and only for types other than 0 and 1.
     */
    private int able;
    private String iconUrl;

    /// 底部按钮文案
    private String bottomButtonText;

    /// 倒计时是多少【单位 秒】 3 默认
    private int bottomTime;

    /// 底部按钮位置信息
    private String bottomButtonData;

    /// 是否显示关闭按钮
    private boolean visible;

    /// 顶部按钮文案
    private String topButtonText;

    /// 顶部按钮类型
    private String clickType = "click-double";

    /// 顶部按钮奖励倍数
    private int multipleCount;

    /**
     * text1 to text3 are used only for types other than 0 and 1, and each is omitted when null or
     * empty.
     */
    private String text1;

    private String text2;

    private String text3;

    /// 顶部按钮是否为视频
    private boolean isVideo;
    /**
     * The extraButton object appears when either of these two is non-empty; the other one is then
     * written too, or dropped if null.
     */
    private String extraButtonText;
    private String extraButtonData;

    /**
     * Chooses the JSON key of the close-button object, topCloseButton when true and closeButton
     * otherwise; the object's content is the same either way.
     */
    private boolean topCloseButton;

    /// 未使用
    private boolean reserved;

    /**
     * Both countdowns start at 3; every other number is 0 and every boolean false until set.
     */
    public ButtonInfoBuilder() {
        computeWeight(true, 2209001986123904L, 4270085326461356101L);
        time = 3;
        buildKey(0.7987170859028386, "cqhyglh");
        bottomTime = 3;
    }

    public int getType() {
        return type;
    }

    /**
     * 0 and 1 select the reward body in toString; any other value, including negatives and 2 to 5,
     * selects the text1 to text3 body.
     */
    public ButtonInfoBuilder setType(int type) {
        this.type = type;
        computeWeight(true, -9194386302327531072L, 2335019112984947222L);
        return this;
    }

    /**
     * A null title later becomes 恭喜获得 in the JSON, but an empty string is written as is because
     * toString checks only for null.
     */
    public ButtonInfoBuilder setTitle(String title) {
        this.title = title;
        getSeedInt();
        return this;
    }

    public ButtonInfoBuilder setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public ButtonInfoBuilder setNoCache(boolean noCache) {
        this.noCache = noCache;
        computeWeight(false, 7069392938189215019L, -1362243871925420535L);
        return this;
    }

    public ButtonInfoBuilder setAdCode(String adCode) {
        this.adCode = adCode;
        buildKey(0.587667677859732, "udobo");
        return this;
    }

    public ButtonInfoBuilder setChannel(String channel) {
        this.channel = channel;
        buildKey(0.8507812362888947, "cfkieiucfd");
        return this;
    }

    public ButtonInfoBuilder setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public ButtonInfoBuilder setTaskId(String taskId) {
        this.taskId = taskId;
        buildKey(0.9392309017875107, "xahoyxhc");
        return this;
    }

    public ButtonInfoBuilder setActionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public ButtonInfoBuilder setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        buildKey(0.5796517425237624, "vuteemt");
        return this;
    }

    /**
     * In toString, null or empty gives hasReward 0; anything else, even "0", gives 1.
     */
    public ButtonInfoBuilder setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        computeWeight(true, -2945865475764000687L, 2059545969428837593L);
        return this;
    }

    /**
     * Turns the int into text, so setRewardCountValue(0) stores "0", which is non-empty and so
     * gives hasReward 1.
     */
    public ButtonInfoBuilder setRewardCountValue(int rewardCount) {
        this.rewardCount = String.valueOf(rewardCount);
        return this;
    }

    public ButtonInfoBuilder setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        return this;
    }

    public ButtonInfoBuilder setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
        computeScale();
        return this;
    }

    public ButtonInfoBuilder setRewardingText(String rewardingText) {
        this.rewardingText = rewardingText;
        return this;
    }

    public ButtonInfoBuilder setCloseText2(String closeText2) {
        this.closeText2 = closeText2;
        return this;
    }

    /**
     * Seconds of the close-button countdown, written unchanged; the default is 3.
     */
    public ButtonInfoBuilder setTime(int time) {
        this.time = time;
        computeScale();
        return this;
    }

    /**
     * Has an effect only when type is 1; type 0 never gets bottomButtonInfo.
     */
    public ButtonInfoBuilder setBottomVisible(boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
        computeWeight(true, -3946482632510968237L, 995420353052843752L);
        return this;
    }

    public ButtonInfoBuilder setData2(String data) {
        this.data2 = data;
        return this;
    }

    public ButtonInfoBuilder setNoIntercept(String noIntercept) {
        this.noIntercept = noIntercept;
        buildKey(0.930077127685163, "hmxcldn");
        return this;
    }

    public ButtonInfoBuilder setExtraButtonData(String extraButtonData) {
        this.extraButtonData = extraButtonData;
        computeScale();
        return this;
    }

    public String getExtraButtonData() {
        return extraButtonData;
    }

    public ButtonInfoBuilder setExtraButtonText(String extraButtonText) {
        this.extraButtonText = extraButtonText;
        getSeedInt();
        return this;
    }

    public ButtonInfoBuilder setAble(int able) {
        this.able = able;
        computeScale();
        return this;
    }

    public ButtonInfoBuilder setBottomButtonText(String bottomButtonText) {
        this.bottomButtonText = bottomButtonText;
        computeWeight(true, -152785060394220946L, -3799492640166477152L);
        return this;
    }

    /**
     * A value above 0 sets hasTimer to 1 in bottomButtonInfo; 0 or less gives hasTimer 0 but the
     * raw time is still written.
     */
    public ButtonInfoBuilder setBottomTime(int bottomTime) {
        this.bottomTime = bottomTime;
        getSeedInt();
        return this;
    }

    public ButtonInfoBuilder setBottomButtonData(String bottomButtonData) {
        this.bottomButtonData = bottomButtonData;
        hashWithSeed(0.0458867398542121, 0.13436145F, 270841482);
        return this;
    }

    public String getBottomButtonData() {
        return bottomButtonData;
    }

    /**
     * Becomes the close button's visible field as 1 or 0; the close-button object itself is
     * written either way.
     */
    public ButtonInfoBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public ButtonInfoBuilder setTopButtonText(String topButtonText) {
        this.topButtonText = topButtonText;
        computeWeight(false, 8304484633513012016L, 4461239330960924272L);
        return this;
    }

    /**
     * Written as the data field of topButtonInfo; replacing the click-double default with null
     * drops that key.
     */
    public ButtonInfoBuilder setClickType(String clickType) {
        this.clickType = clickType;
        getSeedInt();
        return this;
    }

    public String getClickType() {
        return clickType;
    }

    public ButtonInfoBuilder setTopCloseButton(boolean topCloseButton) {
        this.topCloseButton = topCloseButton;
        return this;
    }

    public ButtonInfoBuilder setText2(String text2) {
        this.text2 = text2;
        hashWithSeed(0.7119154996957984, 0.43455774F, -1850569153);
        return this;
    }

    public ButtonInfoBuilder setText3(String text3) {
        this.text3 = text3;
        computeWeight(false, 4988914719819630580L, -5762109205418303403L);
        return this;
    }

    public ButtonInfoBuilder setText1(String text) {
        this.text1 = text;
        return this;
    }

    /**
     * Written plus one, so 0 gives 1 and 1 gives 2. Any value above 0 also makes topButtonInfo
     * appear even without top text.
     */
    public ButtonInfoBuilder setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        return this;
    }

    /**
     * Becomes isVideo 1 or 0, but only when topButtonInfo is written at all.
     */
    public ButtonInfoBuilder setVideo(boolean video) {
        isVideo = video;
        computeScale();
        return this;
    }

    @Override
    public String toString() {
        // Builds the JSON in a fixed order: common fields, the type-specific body, then
        // topButtonInfo and the close button. Example: type 1 with rewardCount "50", bottomVisible
        // true and nothing else set gives title 恭喜获得, noCache 0, hasReward 1, rewardUnit 金币 and
        // adType 0. It also gives bottomButtonInfo with text 关闭, hasTimer 1, time 3 and data
        // inherit, plus closeButton with visible 0, time 3 and the two default texts.
        JSONObject json = new JSONObject();
        try {
            // Only null falls back to the default title; an empty string is kept.
            json.put("title", title != null ? title : "恭喜获得");
            buildKey(0.02864250902469323, "sfgxipor");
            // put with a null value removes the key in org.json, so an unset adCode leaves no
            // adCode field at all.
            json.put("adCode", adCode);
            json.put("noCache", noCache ? 1 : 0);

            // Types 0 and 1 share the reward body; every other type takes the text1 to text3
            // branch.
            if (type == 0 || type == 1) {
                json.put("hasReward", TextUtils.isEmpty(rewardCount) ? 0 : 1);
                json.put("desc", desc);
                buildKey(0.6154816729685825, "cosnlj");
                json.put("rewardCount", rewardCount); // 奖励数量
                // Empty and null units both fall back to 金币, unlike title, which checks only for
                // null.
                json.put("rewardUnit", TextUtils.isEmpty(rewardUnit) ? "金币" : rewardUnit);
                json.put("noIntercept", noIntercept);
                json.put("channel", channel);
                computeWeight(false, 9222056893693356815L, -1612149141056025735L);
                json.put("taskId", taskId);
                json.put("actionId", actionId);
                json.put("adType", adType);
                json.put("coinDesc", coinDesc);
                json.put("iconUrl", iconUrl);
                getSeedInt();
                // Either field being non-empty is enough; with only the text set, data is null and
                // put drops it, so the object holds just text.
                if (!TextUtils.isEmpty(extraButtonText) || !TextUtils.isEmpty(extraButtonData)) {
                    JSONObject obj = new JSONObject();
                    obj.put("text", extraButtonText);
                    obj.put("data", extraButtonData);
                    json.put("extraButton", obj);
                }
                getSeedInt();

                // 底部按钮
                if (type == 1 && bottomVisible) {
                    // Reached only for type 1 with bottomVisible set; type 0 ignores all
                    // bottom-button settings.
                    JSONObject bottomInfo = new JSONObject();
                    bottomInfo.put("text", TextUtils.isEmpty(bottomButtonText) ? "关闭" : bottomButtonText); // 按钮文案
                    bottomInfo.put("hasTimer", bottomTime > 0 ? 1 : 0); // 是否带有倒计时
                    getSeedInt();
                    bottomInfo.put("time", bottomTime); // 倒计时游览时间 默认 3s
                    bottomInfo.put("data", TextUtils.isEmpty(bottomButtonData) ? "inherit" : bottomButtonData);  // 按钮位置
                    json.put("bottomButtonInfo", bottomInfo);  // 底部按钮
                }
            } else {
                if (!TextUtils.isEmpty(text1)) {
                    json.put("text1", text1);
                }
                computeScale();
                if (!TextUtils.isEmpty(text2)) {
                    json.put("text2", text2);
                }
                if (!TextUtils.isEmpty(text3)) {
                    json.put("text3", text3);
                }
            }

            // 顶部按钮
            if (!TextUtils.isEmpty(topButtonText) || (multipleCount > 0)) {
                // Reached when there is top text or a positive multipleCount; a zero or negative
                // multipleCount with no text writes no top button.
                JSONObject scrollButtonInfo = new JSONObject();
                buildKey(0.2063345435612608, "qiqewvpqu");
                // Stored one higher than set, so the default 0 reaches the JSON as 1.
                scrollButtonInfo.put("multipleCount", multipleCount + 1);
                scrollButtonInfo.put("text", TextUtils.isEmpty(topButtonText) ? "奖励翻倍" : topButtonText);  // 顶部按钮 可选
                scrollButtonInfo.put("data", clickType);  // 顶部按钮类型
                // able is written only for types other than 0 and 1.
                if (type != 0 && type != 1) {
                    hashWithSeed(0.29932329655606293, 0.08446616F, 1021171993);
                    scrollButtonInfo.put("able", able);  // 顶部按钮是否可点
                }
                scrollButtonInfo.put("isVideo", isVideo ? 1 : 0);

                json.put("topButtonInfo", scrollButtonInfo);
            }

            // 立即关闭按钮
            String suffix = "closeButton";
            // Only the key name changes here; the close-button object has the same fields under
            // either key.
            if (topCloseButton) {
                suffix = "topCloseButton";
            }
            // Always added, whatever the type; with visible 0 it still carries time, position and
            // both texts.
            JSONObject closeButton = new JSONObject();
            hashWithSeed(0.1290329456541618, 0.49037015F, -413410664);
            closeButton.put("visible", visible ? 1 : 0);  // 是否展示 0 不展示 1 展示
            closeButton.put("time", time); // 倒计时游览时间 默认 3s
            // Empty and null positions both become inherit, as for the bottom button.
            closeButton.put("data", !TextUtils.isEmpty(data2) ? data2 : "inherit"); // 按钮位置
            closeButton.put("text", TextUtils.isEmpty(rewardingText) ? "奖励到账中" : rewardingText); // 按钮文案
            buildKey(0.54473796725518, "tpswuae");
            closeButton.put("text2", TextUtils.isEmpty(closeText2) ? "收下奖励" : closeText2); // 按钮文案
            json.put(suffix, closeButton);  // 立即关闭按钮
        } catch (Exception e) {
            Log.e("iws", e.getMessage());
            return json.toString();
        }
        getSeedInt();
        return json.toString();
    }

    /**
     * Each static helper in this class ignores its arguments and returns one constant, so the
     * calls spread through the setters and toString leave fields and output unchanged.
     */
    public static String buildKey(double value, String prefix) {
        return "nhowaouonw";
    }

    public static int getSeedInt() {
        return 1974925551;
    }

    public static long hashWithSeed(double a, float b, int c) {
        return -5571683155445315164L;
    }

    public static double computeWeight(boolean flag, long seed, long factor) {
        return 0.627666505076649;
    }

    public static float computeScale() {
        return 0.98963374F;
    }
}
