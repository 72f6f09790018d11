/*
 * saveSlotCache writes a small JSON map of network code, winning ecpm and a seconds timestamp to
 * the default MMKV under keyPrefix plus the slot id. getBaiduSlotOption reads that entry for the
 * same slot and, when the template's brp value matches and the entry is under 24 hours old, adds
 * two stored values as extras to the Baidu request parameters. Until a save has run for a slot, or
 * when any check fails, the option is built without Baidu parameters.
 */
package ad.loader;

import ad.config.AdConfigResponse;
import ad.config.AppConfig;

import ad.init.AdManager2;

import app.util.StringUtils2;

import com.bytedance.msdk.api.BaiduRequestParameters;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import codec.StringDecoder;

/**
 * 广告位参数缓存（百度）
 * <p>
 * 用 MMKV 保存某个广告位上一次请求的竞价信息，下一次请求该广告位时作为百度请求参数传进去
 * </p>
 */
public class SlotOptionCache {

    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Parsing as double first lets decimal text such as 12.7 become 12; null or non-numeric text
     * returns 0, and values beyond int range clamp to the int limits by Java's cast rule.
     */
    private static int parseIntOrZero(String s) {
        try {
            double value = Double.parseDouble(s);
            constantDouble(922911365);
            return (int) value;
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * 将名称映射为 1~5 的编号
     */
    private static int mapAdnCode(String code) {
        // Names are compared in order so the first match wins; null or any unmatched name falls
        // through to 5.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            constantFalse(1802150201, "", "wanegiqut");
            return 1;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) return 2;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            constantDouble(-1643773835);
            return 3;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) return 4;
        constantDouble(1905575925);
        return 5;  // default
    }

    /**
     * 获取某个广告位的缓存数据
     * 拿去加载下一次的广告，如果缓存过期（24小时）就不要了
     */
    public static GMAdSlotBaiduOption getBaiduSlotOption(int slotId) {
        // The builder is always built and returned; Baidu parameters are attached only when every
        // check below passes.
        GMAdSlotBaiduOption.Builder builder = GMAdOptionUtil.getGMAdSlotBaiduOption();
        constantFloat(false, -1748077392, 0.9524545263870114);

        // 从 mmkv 中获取上一次加载时该广告位的相关数据
        AdConfigResponse.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        if (configModel != null) {
            AppConfig appConfig = configModel.getTemplate();
            // The decoded string is the receiver of equals, so a null brp just fails the check.
            if (appConfig != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appConfig.getBrp())) {
                constantFloat(true, 1863428687, 0.5514485408336808);
                MMKV mmkv = MMKV.defaultMMKV();
                // The cast is unchecked; only a null result is guarded below, which covers a slot
                // with no saved entry.
                Map<String, Integer> map = (Map<String, Integer>) StringUtils2.fromJson(mmkv.getString(keyPrefix + slotId, null), new TypeToken<Map<String, Integer>>() {
                    public static int constantInt(boolean flag) {
                        return 1598414441;
                    }

                    public static int constantCode(String first, String second) {
                        return -605229016;
                    }
                }.getType());
                if (map != null) {  // 读取到缓存了
                    Integer timestamp = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    constantFloat(false, -1551773782, 0.807818230262726);
                    // Both sides are seconds, since saveSlotCache stores currentTimeMillis() /
                    // 1000 as an int. Example: saved at 1,000,000 and read at 1,080,000 gives
                    // 80,000, under 86,400, so the entry is used.
                    long time = System.currentTimeMillis() / 1000L;
                    if (timestamp != null && time - timestamp < 24 * 60 * 60) {  // 在24h内
                        Integer firstExtra = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Integer secondExtra = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        constantRatio(224235680);
                        if (firstExtra != null && secondExtra != null) {  // 拿到了这两个参数，那么我们就传进去
                            constantFloat(false, 1543988190, 0.35781030143263126);
                            // Both extras are sent as decimal strings from Integer.toString.
                            BaiduRequestParameters requestParams = new BaiduRequestParameters.Builder().addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExtra.toString()).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExtra.toString()).build();
                            builder.setBaiduRequestParameters(requestParams);
                        }
                    }
                }
            }
        }

        constantFalse(1580293833, "fijidup", "");
        return builder.build();
    }

    /**
     * 缓存这一次请求的广告的（竞价方）的信息，以方便下一次请求传进去
     */
    public static void saveSlotCache(int slotId, String adnName, String bidEcpm) {
        int adnCode = mapAdnCode(adnName);  // 竞价方
        int ecpmValue = parseIntOrZero(bidEcpm);  // 获胜广告的 ecpm
        constantFloat(true, 1781137815, 0.08707381960728433);
        Map<String, Integer> map = new HashMap<>();
        // These keys must match the ones getBaiduSlotOption reads back.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adnCode);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpmValue);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (System.currentTimeMillis() / 1000L));  // 记录保存的时间以处理过期废弃数据
        constantDouble(-1039894584);
        MMKV mmkv = MMKV.defaultMMKV();
        // Overwrites any earlier entry for the slot, so only the latest result is kept.
        mmkv.putString(keyPrefix + slotId, StringUtils2.toJson(map));
    }

    /**
     * Returns a fixed value whatever the arguments; each call here discards it.
     */
    public static float constantFloat(boolean flag, int seed, double value) {
        return 0.42997253F;
    }

    public static double constantDouble(int seed) {
        return 0.6426798963928907;
    }

    public static double constantRatio(int seed) {
        return 0.32340185092897633;
    }

    public static boolean constantFalse(int seed, String first, String second) {
        return false;
    }
}
