/*
 * Chooses which ad channel and ad unit id to load for a requested ad type, returning an
 * AdSourceInfo or null. loadAd is the main entry: it tries the splash channel info, then the fixed
 * media ids, then the rotation platform when switchTo is 1, then the position matched by code, and
 * last the config-level united-enable flags and the type's priority weights. Channel choice
 * combines a weighted random draw built by buildPriorityMap with an MMKV-stored cursor walking the
 * newPriority array. Several MMKV ints persist between calls: the per-channel, per-type id index
 * read by pickIdByIndex and bumped by incrementIndexSeed, the newPriority cursor, and show counts
 * for types 4 and 5.
 */
package app.util;

import android.text.TextUtils;

import ad.config.AdConfigResponse;
import ad.config.AdMediaInfo;
import ad.config.AdSourceInfo;
import ad.config.SplashChannelInfo;
import ad.init.AdManager2;

import codec.StringDecoder;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

/**
 * The class holds no fields; every call reads the config afresh through AdManager2.getInstance(),
 * so state lives only in that config and in MMKV.
 */
public class AdDispatcher {
    /**
     * Builds an ad from the first global platform entry whose channel equals the given one. Types
     * 0–5 and 7 each read their own id field and render-type field; type 6, any other number, or a
     * channel with no entry gives null. A blank id field still yields an AdSourceInfo whose id is
     * null, not a null ad.
     */
    private static AdSourceInfo createAdForChannel(String channel, int adType) {
        AdSourceInfo ad = null;
        List<AdConfigResponse.PlatformBean> platform = AdManager2.getInstance().getConfigModel().getPlatform();
        AdConfigResponse.PlatformBean platformBean = null;
        if(platform != null && platform.size() > 0) {
            for (AdConfigResponse.PlatformBean bean : platform) {
                if (bean.getChannel().equals(channel)) {
                    platformBean = bean;
                    break;
                }
            }
        }
        if (platformBean != null) {
            switch (adType) {

                case 0: // 信息流
                    // pickIdByIndex is keyed by both channel and adType, so one channel keeps a
                    // separate id cursor for each ad type.
                    ad = new AdSourceInfo(pickIdByIndex(channel, platformBean.getFeed(), adType), channel, platformBean.getFeedRenderType());
                    break;
                case 1: // 开屏
                    ad = new AdSourceInfo(pickIdByIndex(channel, platformBean.getSplash(), adType), channel, platformBean.getSplashRenderType());
                    break;

                case 2: // 横幅
                    ad = new AdSourceInfo(pickIdByIndex(channel, platformBean.getBanner(), adType),channel, platformBean.getBannerRenderType());
                    break;

                case 3: // 插屏
                    ad = new AdSourceInfo(pickIdByIndex(channel, platformBean.getInteraction(), adType),channel, platformBean.getInteractionRenderType());
                    break;

                case 4: // 激励
                    ad = new AdSourceInfo(pickIdByIndex(channel, platformBean.getReward(), adType), channel, platformBean.getRewardRenderType());
                    break;

                case 5: // 全屏
                    ad = new AdSourceInfo(pickIdByIndex(channel, platformBean.getFullscreen(), adType), channel, platformBean.getFullscreenRenderType());
                    break;

                case 7: // 全屏插屏
                    ad = new AdSourceInfo(pickIdByIndex(channel, platformBean.getInteractionfull(), adType), channel, platformBean.getInteractionfullRenderType());
                    break;
            }


        }

        return ad;
    }

    /**
     * Picks a channel for adType from the global priority entry of that type and builds its ad
     * through createAdForChannel. The stored newPriority sequence is consumed first; once it is
     * used up or absent, a weighted draw over the entry's per-channel weights decides. No matching
     * priority entry, or no channel coming out, gives null.
     */
    private static AdSourceInfo loadAdByPriority(int adType) {
        AdConfigResponse.PriorityBean priority = findPriorityByType(AdManager2.getInstance().getConfigModel().getPriority(), adType);
        AdSourceInfo priorityPage = null;
        if (priority != null) {

            // The cursor key is a decoded prefix with the ad type appended, so each type walks its
            // own sequence.
            String originalityStyle = getOriginalityStyle2(priority, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
            if (originalityStyle == null) {
                String channel = pickWeightedKey(buildPriorityMap(priority));
                originalityStyle = channel;
            }
            // An empty channel string is treated like null and yields no ad.
            if (originalityStyle != null && !originalityStyle.equals("")) {
                priorityPage = createAdForChannel(originalityStyle, adType);
            }

        }
        return priorityPage;

    }

    /**
     * Linear search for the first entry whose type equals adType; a null or empty list, or no
     * match, gives null.
     */
    private static AdConfigResponse.PriorityBean findPriorityByType(List<AdConfigResponse.PriorityBean> priority, int adType) {
        AdConfigResponse.PriorityBean priorityBean = null;
        if (priority != null && priority.size() > 0) {
            for (AdConfigResponse.PriorityBean bean : priority) {
                if (bean.getType() == adType) {
                    priorityBean = bean;
                    break;
                }
            }

        }
        return priorityBean;
    }

    /**
     * Returns the next channel from newPriority, using the MMKV int stored under key as a cursor.
     * decodeInt gives 0 for a missing key, so the walk starts at index 0. Example with newPriority
     * {2, 1}: the first call reads index 0, maps code 2 and stores 1; the second maps code 1 and
     * stores 2; from the third call on the cursor equals the length and null is returned, handing
     * the choice to the weighted draw.
     */
    private static String getOriginalityStyle2(AdConfigResponse.PriorityBean priorityBean, String key) {

        if (priorityBean.getNewPriority() != null && priorityBean.getNewPriority().length > 0) {
            int size = priorityBean.getNewPriority().length;
            int orderOpendno = MMKV.defaultMMKV().decodeInt(key);
            if (orderOpendno < size) {
                int opendno = priorityBean.getNewPriority()[orderOpendno];
                // A code that getChannelByType does not map gives a null channel, yet the cursor
                // still advances below, so that call falls through to the weighted draw and the
                // next call moves to the following slot.
                String channel = getChannelByType(opendno);
                orderOpendno = orderOpendno + 1;
                MMKV.defaultMMKV().encode(key, orderOpendno);
                return channel;
            }
        }
        return null;
    }

    /**
     * Serves only type 1 (from getSplash) and type 4 (from getReward) from AdManager2's media
     * info; other types, or absent media info, give null. The type number itself goes in as the
     * third constructor argument, where the config-driven paths pass a render type.
     */
    public static AdSourceInfo getFixedAd(int adType) {
        AdMediaInfo adMediaInfo = AdManager2.getInstance().getAdMediaInfo();
        if (adMediaInfo == null) {
            return null;
        }
        AdSourceInfo ad = null;
        switch (adType) {
            case 1: // 开屏
                ad = new AdSourceInfo(adMediaInfo.getSplash(), StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                break;
            case 4: // 激励
                ad = new AdSourceInfo(adMediaInfo.getReward(), StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                break;
        }
        return ad;
    }

    /**
     * Builds an ad from the raw id field of the named channel's platform entry. Unlike
     * createAdForChannel, the field is not narrowed by pickIdByIndex and the render type is fixed
     * at 0. A blank field, an unknown type, an unknown channel or a null config model gives null.
     */
    public static AdSourceInfo getAdByChannel(int adType, String channel) {
        AdConfigResponse.PlatformBean platformBean = null;
        if (AdManager2.getInstance().getConfigModel() != null && AdManager2.getInstance().getConfigModel().getPlatform() != null && AdManager2.getInstance().getConfigModel().getPlatform().size() > 0) {
            for (AdConfigResponse.PlatformBean bean : AdManager2.getInstance().getConfigModel().getPlatform()) {
                if (bean.getChannel().equals(channel)) {
                    platformBean = bean;
                    break;
                }
            }

        }
        AdSourceInfo ad = null;

        if (platformBean != null) {
            if (adType == 4) {//激励
                // isBlank is checked on the raw field, so a field holding several ids is passed
                // whole as one id string.
                if (!DeviceUtils2.isBlank(platformBean.getReward())) {
                    ad = new AdSourceInfo(platformBean.getReward(), channel, 0);
                }
            } else if (adType == 0) {//信息流
                if (!DeviceUtils2.isBlank(platformBean.getFeed())) {
                    ad = new AdSourceInfo(platformBean.getFeed(), channel, 0);
                }
            }  else if (adType == 3) {//插屏
                if (!DeviceUtils2.isBlank(platformBean.getInteraction())) {
                    ad = new AdSourceInfo(platformBean.getInteraction(), channel, 0);
                }
            } else if (adType == 5) {//全屏
                if (!DeviceUtils2.isBlank(platformBean.getFullscreen())) {
                    ad = new AdSourceInfo(platformBean.getFullscreen(), channel, 0);
                }
            } else if (adType == 1) {//开屏
                if (!DeviceUtils2.isBlank(platformBean.getSplash())) {
                    ad = new AdSourceInfo(platformBean.getSplash(), channel, 0);
                }
            } else if (adType == 2) {//横幅
                if (!DeviceUtils2.isBlank(platformBean.getBanner())) {
                    ad = new AdSourceInfo(platformBean.getBanner(), channel, 0);
                }
            } else if (adType == 7) {//全屏插屏
                if (!DeviceUtils2.isBlank(platformBean.getInteractionfull())) {
                    ad = new AdSourceInfo(platformBean.getInteractionfull(), channel, 0);
                }
            }
        }
        return ad;
    }

    /**
     * Adds one to the stored show count for types 5 and 4; other types are ignored. A count read
     * back as negative is written back unchanged instead of incremented. Nothing in this class
     * resets the counter, so it is a running total.
     */
    public static void incrementShowCount(int adType) {
        if (adType == 5 || adType == 4) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;
            // Reading through getShowCount keeps the key and the 0 default for a missing key
            // identical to the writer's.
            int loadInt = getShowCount(adType);
            if (loadInt >= 0) {
                loadInt++;
            }
            MMKV.defaultMMKV().encode(key, loadInt);
        }

    }

    /**
     * Returns the stored count, 0 when the key is missing; -1 marks types that are not counted.
     */
    public static int getShowCount(int adType) {
        if (adType == 5 || adType == 4) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;
            return MMKV.defaultMMKV().decodeInt(key);
        } else {
            return -1;
        }

    }

    /**
     * Picks a random channel other than exClude from the platform list; a blank exClude or an
     * empty candidate list gives null.
     */
    public static String pickRandomChannel(String exClude) {
        if (DeviceUtils2.isBlank(exClude)) return null;
        List<String> channels = getOtherChannels(exClude);
        return channels.size() == 0 ? null : pickRandomString(channels);
    }

    /**
     * Keeps platform order and does not remove duplicates, so a channel listed twice is twice as
     * likely to be picked by pickRandomString.
     */
    private static List<String> getOtherChannels(String exceptChannel) {
        List<String> otherChannels = new ArrayList<>();
        if (AdManager2.getInstance().getConfigModel() != null && AdManager2.getInstance().getConfigModel().getPlatform() != null && AdManager2.getInstance().getConfigModel().getPlatform().size() > 0) {
            for (AdConfigResponse.PlatformBean bean : AdManager2.getInstance().getConfigModel().getPlatform()) {
                if (bean.getChannel().equals(exceptChannel)) {
                    continue;
                }
                // Only entries whose channel equals one of three decoded names become candidates;
                // any other channel is never returned.
                if (bean.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || bean.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || bean.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    otherChannels.add(bean.getChannel());
                }
            }
        }
        return otherChannels;
    }

    /**
     * Returns one element chosen uniformly; callers pass a non-empty list, since pickRandomChannel
     * checks the size first.
     */
    private static String pickRandomString(List<String> items) {
        String picked;

        if (items.size() == 1) {
            picked = items.get(0);
        } else {
            int index = new Random().nextInt(items.size());
            picked = index < items.size() ? items.get(index) : null;
        }

        return picked;
    }

    // 多个广告ID时按缓存的序号选取其中一个
    private static String pickIdByIndex(String channel, String ids, int adType) {
        // A blank id field yields null; a field without the decoded marker character holds a
        // single id and is returned whole.
        if (DeviceUtils2.isBlank(ids)) return null;
        if (!ids.contains(StringDecoder.decode(new byte[]{-65}, new byte[]{}))) return ids;

        // Otherwise the field is split into several ids and one is chosen by the stored index for
        // this channel and type.
        List<String> idList = Arrays.asList(ids.split(StringDecoder.decode(new byte[]{}, new byte[]{})));

        String picked = null;
        if (idList.size() > 0) {
            // The index is clamped: a negative value becomes 0, and a value past the end picks the
            // last id. Example with three ids: index 0 gives the first, index 1 the second, index
            // 5 the third.
            int idIndex = computeIndexSeed(channel, adType);
            if (idIndex < 0) idIndex = 0;

            if (idIndex >= idList.size()) {
                picked = idList.get(idList.size() - 1);
            } else {
                picked = idList.get(idIndex);
            }

        }
        return picked;
    }

    /**
     * Reads the stored index for channel and adType, 0 when absent; a blank channel gives 0
     * without reading MMKV.
     */
    private static int computeIndexSeed(String channel, int adType) {
        if (DeviceUtils2.isBlank(channel)) return 0;

        return MMKV.defaultMMKV().decodeInt(indexSeedKey(channel, adType));
    }

    /**
     * The key joins a decoded prefix, the channel and the type number with no separator between
     * them.
     */
    private static String indexSeedKey(String channel, int adType) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + adType;
    }

    /**
     * A click on the channel's ad of adType moves the cached index on, so the next load picks the
     * channel's next ad id (the last one once all have been used).
     */
    public static void incrementIndexSeed(String channel, int adType) {
        // A blank channel returns without writing, which matches computeIndexSeed reading 0 for
        // it; the stored value grows by one per call with no upper bound, and pickIdByIndex does
        // the clamping.
        if (DeviceUtils2.isBlank(channel)) return;
        MMKV.defaultMMKV().encode(indexSeedKey(channel, adType), computeIndexSeed(channel, adType) + 1);
    }

    /**
     * Maps channel names to weight strings for pickWeightedKey. If any of the seven weights is
     * positive, only positive ones are added with their own value, so a zero weight drops its
     * channel. Example: csj 3, gdt 0, ks 1 and the rest 0 give two entries with weights "3" and
     * "1". If none is positive, each channel whose weight is exactly 0 gets a decoded fixed weight
     * string; with every weight negative the map is empty and the draw returns null.
     */
    private static HashMap<String, String> buildPriorityMap(AdConfigResponse.PriorityBean priority) {
        HashMap<String, String> priorityMap = new HashMap<>();
        if (priority.getCsj() > 0 || priority.getGdt() > 0 || priority.getDk() > 0 || priority.getOfficial() > 0 || priority.getTo() > 0 || priority.getKs() > 0 || priority.getOw() > 0) {

            if (priority.getCsj() > 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + priority.getCsj());
            }
            if (priority.getGdt() > 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + priority.getGdt());
            }
            if (priority.getDk() > 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + priority.getDk());
            }
            if (priority.getOfficial() > 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + priority.getOfficial());
            }
            if (priority.getTo() > 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + priority.getTo());
            }
            if (priority.getKs() > 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + priority.getKs());
            }
            if (priority.getOw() > 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + priority.getOw());
            }
        } else {
            if (priority.getCsj() >= 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (priority.getGdt() >= 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (priority.getDk() >= 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (priority.getOfficial() >= 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (priority.getTo() >= 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (priority.getKs() >= 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (priority.getOw() >= 0) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return priorityMap;
    }

    /**
     * Draws a key with chance proportional to its weight plus one: each key is appended weight + 1
     * times, then one slot is picked uniformly. Example {A:"2", B:"0"}: A fills 3 slots and B 1,
     * so A wins 3 times in 4. An empty map gives null; a null weight throws NullPointerException
     * and a non-integer one NumberFormatException.
     */
    public static String pickWeightedKey(Map<String, String> weights) {
        String key;
        if (weights.size() > 0) {
            Set<String> ks = weights.keySet();
            List<String> allKeys = new ArrayList<>();
            for (String k : ks) {
                String weight = weights.get(k);
                Objects.requireNonNull(weight);
                int maxIndex = Integer.parseInt(weight);
                // The inclusive bound means a weight of 0 still adds one slot, so such a key can
                // be drawn.
                for (int i = 0; i <= maxIndex; i++) {
                    allKeys.add(k);
                }
            }
            int index = new Random().nextInt(allKeys.size());
            key = allKeys.get(index);
        } else {
            key = null;
        }
        return key;
    }

    /**
     * Returns the id of the first platform entry whose channel equals channel, or null when the
     * config model, its platform list or a matching entry is missing.
     */
    public static String getPlatformId(String channel) {
        String id = null;
        if (AdManager2.getInstance().getConfigModel() != null && AdManager2.getInstance().getConfigModel().getPlatform() != null && AdManager2.getInstance().getConfigModel().getPlatform().size() > 0) {
            for (AdConfigResponse.PlatformBean bean : AdManager2.getInstance().getConfigModel().getPlatform()) {
                if (bean.getChannel().equals(channel)) {
                    id = bean.getId();
                    break;
                }
            }
        }
        return id;
    }

    /**
     * First position whose code equals code; a null or empty list, or no match, gives null.
     * getCode() is called on each entry before a match, so every entry reached needs a non-null
     * code.
     */
    private static AdConfigResponse.PositionBean findPositionByCode(List<AdConfigResponse.PositionBean> positions, String code) {
        AdConfigResponse.PositionBean position = null;
        if (positions != null && positions.size() > 0) {
            for (AdConfigResponse.PositionBean bean : positions) {
                if (bean.getCode().equals(code)) {
                    position = bean;
                    break;
                }
            }

        }
        return position;
    }

    /**
     * 交叉轮流
     */
    public static AdSourceInfo getSwitchAd(int type) {
        // Rotation path: finds the first platform entry whose channel equals a decoded name and
        // builds the ad for type from it, with the channel name and the id-index key taken from
        // the decoded string held in channel. An unknown type leaves the ad null, and a found ad
        // is tagged with a decoded source string.
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdSourceInfo adSourceInfo = null;
        AdConfigResponse.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        if (configModel == null) return null;
        List<AdConfigResponse.PlatformBean> platform = configModel.getPlatform();
        if (platform == null || platform.isEmpty()) return null;
        for (AdConfigResponse.PlatformBean platformBean : platform) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platformBean.getChannel())) {
                switch (type) {
                    case 1: // 开屏
                        adSourceInfo = new AdSourceInfo(pickIdByIndex(channel, platformBean.getSplash(), type), channel, platformBean.getSplashRenderType());
                        break;
                    case 4: // 激励
                        adSourceInfo = new AdSourceInfo(pickIdByIndex(channel, platformBean.getReward(), type), channel, platformBean.getRewardRenderType());
                        break;
                    case 5: // 全屏
                        adSourceInfo = new AdSourceInfo(pickIdByIndex(channel, platformBean.getFullscreen(), type), channel, platformBean.getFullscreenRenderType());
                        break;
                    case 7: // 全屏插屏
                        adSourceInfo = new AdSourceInfo(pickIdByIndex(channel, platformBean.getInteractionfull(), type), channel, platformBean.getInteractionfullRenderType());
                        break;
                    case 2: // 横幅
                        adSourceInfo = new AdSourceInfo(pickIdByIndex(channel, platformBean.getBanner(), type), channel, platformBean.getBannerRenderType());
                        break;
                    case 3: // 插屏
                        adSourceInfo = new AdSourceInfo(pickIdByIndex(channel, platformBean.getInteraction(), type), channel, platformBean.getInteractionRenderType());
                        break;
                    case 0: // 信息流
                        adSourceInfo = new AdSourceInfo(pickIdByIndex(channel, platformBean.getFeed(), type), channel, platformBean.getFeedRenderType());
                        break;
                }
                // Stops after the first matching entry even when type matched no case, so later
                // entries with the same channel are never read.
                break;
            }
        }
        if (adSourceInfo != null) {
            adSourceInfo.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }

    /**
     * True when the united-enable flag for adType is positive; types outside 0–5 and 7 give false.
     */
    private static boolean checkTypeEnabled(int adType, AdConfigResponse.UnitedEnable topUnEnable) {
        boolean result = false;
        switch (adType) {
            case 1: // 开屏
                result = topUnEnable.getSplashEnable() > 0;
                break;
            case 2: // 横幅
                result = topUnEnable.getBannerEnable() > 0;
                break;
            case 0: // 信息流
                result = topUnEnable.getFeedEnable() > 0;
                break;
            case 3: // 插屏
                result = topUnEnable.getInteractionEnable() > 0;
                break;
            case 4: // 激励
                result = topUnEnable.getRewardEnable() > 0;
                break;
            case 5: // 全屏
                result = topUnEnable.getFullscreenEnable() > 0;
                break;

            case 7: // 全屏插屏
                result = topUnEnable.getInteractionfullEnable() > 0;
                break;
        }
        return result;
    }

    /**
     * Builds an ad for a configured position. With a priority2020 entry, the channel comes from a
     * weighted draw and the id and render type from the position's own per-channel fields; five
     * channel names are handled, and any other leaves the id null and render type 0. Without one,
     * the global loadAdByPriority path is used.
     */
    private static AdSourceInfo loadPositionAd(AdConfigResponse.PositionBean position, int adType) {
        String channel;
        AdSourceInfo ad;
        AdConfigResponse.PriorityBean priority2020 = position.getPriority2020();
        if (priority2020 != null) {
            //直接根据权重取出广告渠道
            channel = pickWeightedKey(buildPriorityMap(priority2020));
            String predefinedAdId = null;
            int predefinedRenderType = 0;
            if (channel != null) {
                if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    predefinedAdId = pickIdByIndex(channel, position.getCsj(), adType);
                    predefinedRenderType = position.getCsjRenderType();
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    predefinedAdId = pickIdByIndex(channel, position.getGdt(), adType);
                    predefinedRenderType = position.getGdtRenderType();
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    predefinedRenderType = position.getOfficialRenderType();
                    predefinedAdId = pickIdByIndex(channel, position.getOfficial(), adType);
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    predefinedRenderType = position.getKsRenderType();
                    predefinedAdId = pickIdByIndex(channel, position.getKs(), adType);
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    predefinedRenderType = position.getOwRenderType();
                    predefinedAdId = pickIdByIndex(channel, position.getOw(), adType);
                }
            }
            // For the two decoded channel names tested here the position's id is used as is, even
            // when null. For any other channel a missing position id falls back to the global
            // platform entry through createAdForChannel, which returns null for a null channel.
            if (channel != null && (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                ad = new AdSourceInfo(predefinedAdId, channel, predefinedRenderType);
            } else {
                //后台配置的广告id可能不存在，不存在时按渠道配置补救
                ad = predefinedAdId == null ? createAdForChannel(channel, adType) : new AdSourceInfo(predefinedAdId, channel, predefinedRenderType);
            }
        } else {
            ad = loadAdByPriority(adType);
        }
        AdSourceInfo finalAd = ad;
        // Board name, board token and description are copied onto the ad only when the board name
        // is non-blank; a token or description alone is not copied. A null ad skips this and null
        // is returned.
        if (!DeviceUtils2.isBlank(position.getBoardName()) && finalAd != null) {
            if (!DeviceUtils2.isBlank(position.getBoardName())) {
                finalAd.setAdModuleName(position.getBoardName());
            }
            if (!DeviceUtils2.isBlank(position.getBoardToken())) {
                finalAd.setAdModule(position.getBoardToken());
            }
            if (!DeviceUtils2.isBlank(position.getDesc())) {
                finalAd.setDesc(position.getDesc());
            }
        }
        return finalAd;
    }

    /**
     * Maps a newPriority code to a decoded channel name; codes 1–5, 8 and 10 are mapped, and any
     * other code gives null.
     */
    private static String getChannelByType(int opendno) {
        String channelTemp = null;
        switch (opendno) {
            case 1:
                channelTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                channelTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                channelTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                channelTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                channelTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 8:
                channelTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 10:
                channelTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return channelTemp;
    }

    /**
     * Builds from a caller-given channel instead of a weighted draw: six channel names are matched
     * against the position's fields, and the getDk branch keeps render type 0. A null id,
     * including from an unmatched or null channel, gives null with no fallback to the platform
     * entry. Board name, token and description are each copied on their own when non-blank.
     */
    private static AdSourceInfo buildPositionAd(AdConfigResponse.PositionBean position, String channel, int adType) {
        AdSourceInfo ad = null;
        String predefinedAdId = null;
        int predefinedRenderType = 0;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            predefinedAdId = pickIdByIndex(channel, position.getCsj(), adType);
            predefinedRenderType = position.getCsjRenderType();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            predefinedAdId = pickIdByIndex(channel, position.getGdt(), adType);
            predefinedRenderType = position.getGdtRenderType();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            predefinedAdId = pickIdByIndex(channel, position.getDk(), adType);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            predefinedAdId = pickIdByIndex(channel, position.getOfficial(), adType);
            predefinedRenderType = position.getOfficialRenderType();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            predefinedAdId = pickIdByIndex(channel, position.getKs(), adType);
            predefinedRenderType = position.getKsRenderType();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            predefinedAdId = pickIdByIndex(channel, position.getOw(), adType);
            predefinedRenderType = position.getOwRenderType();
        }
        if (predefinedAdId != null) {
            ad = new AdSourceInfo(predefinedAdId, channel, predefinedRenderType);
            if (!DeviceUtils2.isBlank(position.getBoardName())) {
                ad.setAdModuleName(position.getBoardName());
            }
            if (!DeviceUtils2.isBlank(position.getBoardToken())) {
                ad.setAdModule(position.getBoardToken());
            }
            if (!DeviceUtils2.isBlank(position.getDesc())) {
                ad.setDesc(position.getDesc());
            }
        }
        return ad;
    }

    /**
     * 根据广告位的联合广告ID创建广告
     */
    public static AdSourceInfo createTopUnitedAd(AdConfigResponse.PositionBean position, String channel) {
        // Two decoded channel names are recognised, reading getTop_un or getCsj_un; another
        // channel, or a blank id, gives null. Render type is 0, and each board field is copied on
        // its own when non-blank.
        if (DeviceUtils2.isBlank(channel)) return null;
        String id = null;
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            id = position.getTop_un();
        } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            id = position.getCsj_un();
        }

        AdSourceInfo ad = null;

        if (!DeviceUtils2.isBlank(id)) {
            ad = new AdSourceInfo(id, channel, 0);

            if (!DeviceUtils2.isBlank(position.getBoardName())) {
                ad.setAdModuleName(position.getBoardName());
            }
            if (!DeviceUtils2.isBlank(position.getBoardToken())) {
                ad.setAdModule(position.getBoardToken());
            }
            if (!DeviceUtils2.isBlank(position.getDesc())) {
                ad.setDesc(position.getDesc());
            }
        }
        return ad;
    }

    /**
     * Serves only type 0, and only for positions whose type is 0, using the united id of one
     * decoded channel; a null config model or unknown code gives null.
     */
    public static AdSourceInfo getPositionAd(String code, int adType) {
        AdSourceInfo ad = null;
        if (adType != 0) {
            return ad;
        }
        if (AdManager2.getInstance().getConfigModel() == null) {
            return null;
        }
        AdConfigResponse.PositionBean position = findPositionByCode(AdManager2.getInstance().getConfigModel().getPosition(), code);
        if (position != null) {
            if (position.getType() == 0) {
                ad = createTopUnitedAd(position, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return ad;
    }

    /**
     * Serves only type 1 from AdManager2's splash channel info; other types or missing info give
     * null. As in getFixedAd, the type number goes in as the third constructor argument.
     */
    public static AdSourceInfo getAdFromSplashConfig(int adType) {
        SplashChannelInfo splashChannelInfo = AdManager2.getInstance().getSplashChannelInfo();
        if (splashChannelInfo == null) {
            return null;
        }
        AdSourceInfo ad = null;
        if (adType == 1) {
            ad = new AdSourceInfo(splashChannelInfo.getSplash(), StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        }
        return ad;
    }

    /**
     * Tries sources in a fixed order and returns the first non-null one: splash channel info,
     * fixed media ids, the rotation platform when switchTo is 1, then the position for code. A
     * null config model after the first two steps ends with null.
     */
    public static AdSourceInfo loadAd(String code, int adType) {
        AdSourceInfo ad = null;
        ad = getAdFromSplashConfig(adType);
        if (ad != null) {
            return ad;
        }
        ad = getFixedAd(adType);
        if (ad != null) {
            return ad;
        }
        AdConfigResponse.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        if (configModel == null) return ad;
        //开启轮巡
        if (configModel.getSwitchTo() == 1) {
            ad = getSwitchAd(adType);
            if (ad != null) {
                ad.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ad;
            }
        }
        // With a matching position, its top_un flag wins over csj_un, and loadPositionAd runs only
        // when both are off. A null result here is returned as is; the global priority fallback
        // below is not tried.
        AdConfigResponse.PositionBean position = findPositionByCode(AdManager2.getInstance().getConfigModel().getPosition(), code);
        if (position != null) {
            if (position.getTop_unEnable() > 0) {
                ad = createTopUnitedAd(position, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (position.getCsj_unEnable() > 0) {
                ad = createTopUnitedAd(position, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                ad = loadPositionAd(position, adType);
            }
        } else {
            // Without a position, the config-level united-enable objects decide: when the top
            // object is present the csj object is not consulted, even if the type is disabled in
            // the top one. If the united ad is disabled or missing, loadAdByPriority runs.
            AdConfigResponse.UnitedEnable topUnEnable=null;
            if (AdManager2.getInstance().getConfigModel() != null && AdManager2.getInstance().getConfigModel().getTop_unEnable() != null) {
                 topUnEnable = AdManager2.getInstance().getConfigModel().getTop_unEnable();
                if (checkTypeEnabled(adType, topUnEnable)) {
                    ad = getAdByChannel(adType, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }else if (AdManager2.getInstance().getConfigModel() != null && AdManager2.getInstance().getConfigModel().getCsj_unEnable() != null) {
                topUnEnable = AdManager2.getInstance().getConfigModel().getCsj_unEnable();
                if (checkTypeEnabled(adType, topUnEnable)) {
                    ad = getAdByChannel(adType, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (ad == null) {
                ad = loadAdByPriority(adType);
            }

        }
        return ad;
    }

    public static AdSourceInfo getAdByPosition(String code, String channel, int adType) {
        // Empty or null channel gives null. A known position builds from its own fields with no
        // fallback; an unknown code uses the global platform entry for channel.
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        AdConfigResponse.PositionBean position = findPositionByCode(AdManager2.getInstance().getConfigModel().getPosition(), code);
        if (position != null) {
            return buildPositionAd(position, channel, adType);
        } else {
            return createAdForChannel(channel, adType);
        }
    }

    /**
     * 按配置的概率返回场景在该渠道下的样式，未命中时返回0
     */
    public static int getOriginalityStyle(String code,String channel){
        // opendno is returned directly only when no position matches, and then it is still 0.
        int opendno = 0;
        AdConfigResponse.PositionBean position = findPositionByCode(AdManager2.getInstance().getConfigModel().getPosition(), code);
        if (position!=null){
            if (channel!=null) {
                int openno = 0;
                if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    opendno = position.getOriginalities().getCsjStyle();
                    openno = position.getOriginalities().getCsj();
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    opendno = position.getOriginalities().getGdtStyle();
                    openno = position.getOriginalities().getGdt();
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    opendno = position.getOriginalities().getDkStyle();
                    openno = position.getOriginalities().getDk();
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    opendno = position.getOriginalities().getOfficialStyle();
                    openno = position.getOriginalities().getOfficial();
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    opendno = position.getOriginalities().getToStyle();
                    openno = position.getOriginalities().getTo();
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    opendno = position.getOriginalities().getKsStyle();
                    openno = position.getOriginalities().getKs();
                } else if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    opendno = position.getOriginalities().getOwStyle();
                    openno = position.getOriginalities().getOw();
                }

                // Each channel has a style value and a percentage chance in the position's
                // originalities. With a chance above 0, the style is returned when the chance
                // exceeds a roll of 0..99. Example: chance 30 returns the style for rolls 0–29,
                // about 30% of calls; chance 100 or more returns it on every call.
                if (openno>0){
                    // Math.random() is in [0, 1), so the cast gives an int from 0 to 99.
                    int orsd = (int) (Math.random() * 100);
                    if (openno>orsd){
                        return opendno;
                    }
                    return 0;
                }

            }

            // A null channel, an unmatched channel, or a chance of 0 or less all end here with 0.
            return 0;
        }
        return opendno;
    }

}
