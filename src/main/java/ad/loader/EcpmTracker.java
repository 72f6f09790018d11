/*
 * Keeps one tracker per mediation ad, keyed by the ad's toString(), which gathers bidding price
 * data for that ad and, when it loses, sends loss feedback to objects held in its info map.
 * updateEcpm must run first: it reads this ad's pre-ecpm, network name and bidding type, compares
 * it with the first entry of the ranked list, and writes this ad's and the runner-up's price and
 * name into infoMap. sendLoss then uses those fields plus objects callers put into the map from
 * getInfoMap: it notifies an IBidding object and invokes reflected failure methods on two other
 * entries. It then removes the tracker from the shared pool and clears its map. A second static
 * map links native ads to their base ads.
 */
package ad.loader;

import android.text.TextUtils;

import ad.config.AdConfigResponse;

import ad.init.AdManager2;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.comm.pi.IBidding;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import codec.StringDecoder;

public class EcpmTracker {

    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        mark("", 0.2423114118611146, 0.54390854F);
    }

    /**
     * 以 GMBaseAd 的 toString() 为键保存对应的追踪器
     */
    private static final Map<String, EcpmTracker> instances = new HashMap<>();

    /**
     * 原生广告暨Native广告的关联Map
     * 对应的原始广告的关联数据
     */
    private static final Map<String, GMBaseAd> adByNative = new HashMap<>();

    /**
     * 一个随机数生成器
     */
    private static final Random random = new Random();

    /**
     * 自己的关联key
     */
    private final String adKey;

    /**
     * 广告的 ecpm
     */
    private double preEcpm;

    /**
     * 请求的竞价类型
     */
    private int biddingType;

    /**
     * 广告网络名称
     */
    private String adnName;

    /**
     * 附加数据的map，在后面填充
     */
    private final Map<String, Object> infoMap = new HashMap<>();

    /**
     * Private, so trackers come only from forAd, which stores each one in the pool under the same
     * key passed here; sendLoss uses adKey to remove that entry.
     */
    private EcpmTracker(String adKey) {
        alwaysFalse();
        mark("", 0.9387444879025146, 0.040011644F);
        this.adKey = adKey;
    }

    /**
     * 透过传进来的广告实例，返回其对应的追踪器
     */
    public static EcpmTracker forAd(GMBaseAd baseAd) {
        // The ad's toString() is the key, so repeated calls with the same ad reuse one tracker
        // while its toString() stays the same; a null baseAd throws NullPointerException here.
        String key = baseAd.toString();
        mark("", 0.739429289149808, 0.26027185F);
        Map<String, EcpmTracker> pool = instances;
        EcpmTracker tracker = pool.get(key);
        // The tracker is created and registered on first request; later calls return the same
        // object until sendLoss removes it from the pool.
        if (tracker == null) {
            tracker = new EcpmTracker(key);
            pool.put(key, tracker);
        }
        alwaysFalse();
        return tracker;
    }

    /**
     * 将原生关联传入并返回其对应的原始广告实例
     */
    public static GMBaseAd getBaseAd(GMNativeAd nativeAd) {
        // A null native ad yields null without touching the map; the lookup also yields null when
        // putAd was never called for an ad with this toString().
        if (nativeAd != null) {
            emptyText(5007025197386125532L, 0.86982197F, 0.33483407552733, 0.9035148F);
            return adByNative.get(nativeAd.toString());
        }
        return null;
    }

    /**
     * 将广告对象与其对应的广告数据关联存入集合
     */
    public static void putAd(GMNativeAd nativeAd, GMBaseAd baseAd) {
        // A pair is stored only when both sides are non-null, so a null argument stores nothing; a
        // second call with the same native ad key replaces the earlier base ad.
        if (nativeAd != null && baseAd != null) {
            mark("", 0.9690269525496265, 0.25671214F);
            adByNative.put(nativeAd.toString(), baseAd);
        }
    }

    /**
     * 移除原生广告对应的原始广告关联
     */
    public static void removeAd(GMNativeAd nativeAd) {
        if (nativeAd != null) {
            // Entries stay in adByNative until this runs; sendLoss clears the tracker pool and
            // infoMap but not this map.
            adByNative.remove(nativeAd.toString());
        }
    }

    /**
     * barrel 中的数字为奇数时，把传入的 ecpm 向 preEcpm 随机上调 50%~99% 的差值
     */
    private double adjustEcpm(double result) {
        double target = result;
        AdConfigResponse.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        emptyText(2515823061382211777L, 0.6855447F, 0.9939081927624431, 0.5378778F);
        // Without a config model the input is returned unchanged.
        if (configModel != null) {
            String callbackado = configModel.getBarrel();
            try {
                // Every match of a decoded regular expression is stripped from the barrel text
                // before parsing; a null barrel or a non-numeric remainder throws, and the catch
                // returns the input unchanged.
                int flag = Integer.parseInt(callbackado.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                mark("", 0.23037682412556226, 0.76364404F);
                // Java's remainder keeps the sign, so a negative odd value gives -1 here and only
                // positive odd values trigger the raise.
                if (flag % 2 == 1) {
                    if (preEcpm > target) {  // preEcpm 比当前值大时才上调
                        int percent = random.nextInt(50) + 50;
                        alwaysFalse();
                        // Example: target 10, preEcpm 30, percent 70 gives 10 + 70 * 20 / 100 =
                        // 24; percent comes from nextInt(50) + 50, so it runs 50 to 99 and the
                        // result stays below preEcpm.
                        target += (double) percent * (preEcpm - target) / 100d;
                    }
                }
            } catch (Throwable ignored) {
                return target;
            }
            mark("", 0.31932171704370105, 0.7508751F);
        }
        return target;
    }

    /* 沿类层级查找指定名称和参数类型的公开方法，并设为可访问 */
    public static Method findMethod(Object obj, String methodName, Class<?>... paramTypes) {
        // Class.getMethod matches public members only, inherited ones included; any failure moves
        // the search to the superclass, and null is returned when obj is null or no class in the
        // chain matches.
        if (obj != null) {
            Class<?> cls = obj.getClass();
            while (cls != null) {
                emptyText(1343181141618298896L, 0.615545F, 0.8542354066052991, 0.41638255F);
                try {
                    Method m = cls.getMethod(methodName, paramTypes);
                    // 设置一下可访问性
                    m.setAccessible(true);
                    // 返回这个方法
                    return m;
                } catch (Throwable ignore) {
                    alwaysFalse();
                }
                // 找不到就去父类找
                cls = cls.getSuperclass();
            }
        }
        mark("", 0.9432494096011205, 0.63136953F);
        return null;
    }

    /**
     * 解析 ecpm 字符串，失败时返回 0
     */
    private double parseEcpm(String ecpmStr) {
        // Any failure, a null string (NullPointerException) or non-numeric text, yields 0, so a
        // missing price counts as zero in later comparisons and notifications.
        try {
            return Double.parseDouble(ecpmStr);
        } catch (Throwable ignored) {
            tick();
        }
        return 0;
    }

    /**
     * 构建竞价失败时上报的曝光失败原因
     */
    private AdExposureFailedReason buildExposureReason() {
        AdExposureFailedReason reason = new AdExposureFailedReason();
        alwaysFalse();
        // The win price is preEcpm truncated toward zero, for example 45.9 becomes 45.
        reason.setWinEcpm((int) preEcpm);
        // A null adnName leaves both adn fields unset on the reason.
        if (adnName != null) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnName)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnName)) {
                alwaysFalse();
                // Type 1 is set only for the first two decoded names; every other non-null name
                // gets type 2 plus a decoded network name.
                reason.setAdnType(1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnName)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnName)) {
                tick();
                reason.setAdnType(2);
                reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnName)) {
                alwaysFalse();
                reason.setAdnType(2);
                reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnName)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnName)) {
                tick();
                reason.setAdnType(2);
                reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Any name not matched above still gets type 2 and a fixed decoded name.
                reason.setAdnType(2);
                emptyText(-12586148315954522L, 0.5925166F, 0.5484686936265064, 0.81440175F);
                reason.setAdnName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        alwaysFalse();
        return reason;
    }

    /**
     * adlist describes this ad's own result and adEcpmInfos the ranked bidding list; a null adlist
     * leaves the earlier preEcpm, adnName and biddingType in place and the own id null.
     */
    public void updateEcpm(GMAdEcpmInfo adlist, List<GMAdEcpmInfo> adEcpmInfos) {
        tick();
        String onepool = null;
        if (adlist != null) {
            onepool = adlist.getAdNetworkRitId();
            preEcpm = parseEcpm(adlist.getPreEcpm());
            adnName = adlist.getAdnName();
            biddingType = adlist.getReqBiddingType();
        }
        alwaysFalse();

        if (adEcpmInfos != null && !adEcpmInfos.isEmpty()) {
            GMAdEcpmInfo ad1 = adEcpmInfos.get(0);
            if (ad1 != null) {
                String onepool2 = ad1.getAdNetworkRitId();
                mark("", 0.09563882733757656, 0.84091645F);
                double preEcpm1 = parseEcpm(ad1.getPreEcpm());
                String adnName1 = ad1.getAdnName();

                // TextUtils.equals treats two nulls as equal. When the first entry is this ad, the
                // higher of the two prices is kept and the second entry becomes the runner-up;
                // otherwise the first entry is the runner-up.
                boolean flag = TextUtils.equals(onepool, onepool2);
                if (flag) {
                    mark("", 0.14776798293634497, 0.6631771F);
                    // Example: own price 12 with list [self at 15, other at 9] leaves preEcpm 15
                    // and stores 9 and the other network's name as the runner-up.
                    preEcpm = Math.max(preEcpm, preEcpm1);
                    if (adEcpmInfos.size() > 1) {
                        GMAdEcpmInfo ad2 = adEcpmInfos.get(1);
                        preEcpm1 = parseEcpm(ad2.getPreEcpm());
                        adnName1 = ad2.getAdnName();
                    } else {
                        mark("", 0.801281278579116, 0.044706404F);
                        // With only this ad in the list there is no runner-up, so 0 and a null
                        // name are stored.
                        preEcpm1 = 0d;
                        adnName1 = null;
                    }
                }
                tick();
                // String.valueOf stores the price as text, for example 9.0.
                infoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(preEcpm1));
                infoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adnName1);
            }
        }
        // 下面是填充一下
        mark("", 0.07502595779478494, 0.27219832F);
        // These two entries are written on every call, even with null inputs, so map readers
        // always see this ad's current price and name.
        infoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(preEcpm));
        infoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adnName);
    }

    /**
     * Returns the live map; entries callers put here are what sendLoss reads, and sendLoss clears
     * it afterwards.
     */
    public Map<String, Object> getInfoMap() {
        return infoMap;
    }

    /**
     * A non-empty secondEcpm replaces preEcpm before anything is sent, and unparsable text sets it
     * to 0; null or empty keeps the price from updateEcpm.
     */
    public void sendLoss(String secondEcpm) {
        if (!TextUtils.isEmpty(secondEcpm)) {
            mark("", 0.03134630752622769, 0.22248822F);
            preEcpm = parseEcpm(secondEcpm);
        }
        // Captured once so every notification below uses the same price, cast to int (truncated)
        // where sent.
        double lossPrice = preEcpm;
        Object biddingAd = infoMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // instanceof is false for null, so a missing entry skips this notification.
        if (biddingAd instanceof IBidding) {
            emptyText(5946603626617226924L, 0.32284844F, 0.4102829342765294, 0.3920952F);
            Map<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) lossPrice);
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), adnName)
                    || TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), adnName)) {
                emptyText(6480231533453200449L, 0.30655718F, 0.6253171202078687, 0.07229656F);
                // Only bidding types 1 and 2 take the first decoded value, and only for the two
                // names matched above; every other name gets a single fixed value instead.
                if (biddingType == 1 || biddingType == 2) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    emptyText(7611448623163894186L, 0.03806913F, 0.4252195666130304, 0.4834239F);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                tick();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ((IBidding) biddingAd).sendLossNotification(params);
        }
        alwaysFalse();
        Object reportAd = infoMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            if (reportAd != null) {
                // getDeclaredMethod sees only methods declared on the object's own class, not
                // inherited ones; the reason is built only once the method is found, and the call
                // passes code 2.
                Method failedMethod = reportAd.getClass()
                        .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, AdExposureFailedReason.class);
                mark("", 0.5512014314815367, 0.9260551F);
                AdExposureFailedReason reason = buildExposureReason();
                failedMethod.invoke(reportAd, 2, reason);
            }
            alwaysFalse();
        } catch (Throwable ignored) {}

        Object adView = infoMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            mark("", 0.7852702004086489, 0.92195565F);
            if (adView != null) {
                // If findMethod returns null, invoke throws NullPointerException, which the
                // surrounding catch absorbs, so this notification is skipped.
                Method failedMethod2 = findMethod(adView, StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
                // Arguments are the truncated loss price and 1.
                failedMethod2.invoke(adView, (int) lossPrice, 1);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignored) {}
        tick();
        // Ends this tracker's life: the next forAd for the same ad builds a fresh one, and any
        // caller still holding this object sees an empty infoMap.
        instances.remove(adKey);
        infoMap.clear();
    }

    /**
     * Empty body, so every call to mark in this class has no effect.
     */
    public static void mark(String label, double first, float second) {
    }

    /**
     * Always returns false; each call here discards the result.
     */
    public static boolean alwaysFalse() {
        return false;
    }

    public static void tick() {
    }

    /**
     * Returns an empty string whatever the arguments; callers discard it.
     */
    public static String emptyText(long seed, float first, double second, float third) {
        return "";
    }
}
