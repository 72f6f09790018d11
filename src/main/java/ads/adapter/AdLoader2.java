/*
 * Keeps at most one preloaded ad per key, built from an ad identifier, a width and a third string,
 * in a map shared by all instances, and serves queued requests from it. preload and
 * preloadWithCallback append a request to the key's queue and call loadNext. loadNext takes the
 * front request and either hands over the cached ad, asks the request's AdLoader to fetch one, or
 * leaves the request queued while a fetch is in flight. Every load callback calls loadNext again,
 * so the queue drains one request per step, and after a cached ad goes to a listener a refill
 * fetch starts unless cancel was called. hasValidCache and getEcpmInfo inspect a key's cached ad
 * without consuming it, and getEntry drops ads older than cacheDuration.
 */
package ads.adapter;

import ad.config.EcpmResult;
import ads.splash.AdParamsHolder;

import app.util.LogUtil;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import codec.StringDecoder;

/**
 * TAd is the ad type that is cached and delivered; TListener is the type that AdLoader.deliver and
 * fail receive.
 */
public class AdLoader2<TAd, TListener> {
    /**
     * Holds one entry per key for the whole process. The constructor creates missing entries under
     * a lock on this map, and getEntry relies on the entry existing because it synchronizes on the
     * looked-up value.
     */
    private static Map<String, CacheEntry> cache;
    /**
     * Tag passed to the verbose log calls in loadNext.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        trace(-7271028417132699839L, "", -8100890605261810035L, false);
        cache = new ConcurrentHashMap<>();
    }

    /**
     * Result sink for one AdLoader.load call; loadNext's implementations store or discard the ad
     * and then call continueLoading so the queue keeps moving.
     */
    public interface AdLoadCallback<TAd> {
        void onLoaded(String str, TAd tad);

        void onFailed(int i, String str);
    }

    /**
     * Supplied per request: load fetches a fresh ad, deliver hands a cached ad to a listener, and
     * fail reports an error to a listener. AdPolicy targets never go through deliver or fail.
     */
    public interface AdLoader<TAd, TListener> {
        void load(AdLoadCallback<TAd> adLoadCallback);

        void deliver(TAd tad, TListener tlistener);

        void fail(int i, String str, TListener tlistener);
    }

    public static class CacheEntry<TAd> {
        /**
         * FIFO of pending requests. loadNext removes from the front and puts a request back at the
         * front when it must wait, so it keeps its place in line.
         */
        private final LinkedList<LoadRequest> waiters;
        /**
         * The single cached ad for this key, or null. loadNext clears it when handing it to a
         * listener, and getEntry clears it when stale.
         */
        private TAd ad;
        /**
         * Creation time of the entry, and afterwards the time the last ad was stored; expiry is
         * measured from it.
         */
        private long timestamp;
        /**
         * True while a fetch started by loadNext is in flight, so a request that finds no ad waits
         * instead of starting a second fetch.
         */
        private boolean loading;

        public CacheEntry(TAd ad, long timestamp) {
            this.ad = ad;
            summary(0.3075957900153514, 5863013809431862966L, 235734853);
            this.timestamp = timestamp;
            this.loading = false;
            this.waiters = new LinkedList<>();
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
            loadFactor();
        }

        public static float ratio() {
            return 0.7675061F;
        }

        public static float loadFactor() {
            return 0.8926385F;
        }

        public static String summary(double d, long l, int i) {
            return "";
        }
    }

    /**
     * One queued request: the loader to fetch or deliver with, and a target that is either a
     * TListener or an AdParamsHolder.AdPolicy, which loadNext tells apart with instanceof.
     */
    public static class LoadRequest {
        private final AdLoader loader;
        private final Object target;

        public LoadRequest(AdLoader loader, Object target) {
            this.target = target;
            isReady();
            this.loader = loader;
        }

        public static int priority(double d, boolean z, double d1, long l) {
            return -849698379;
        }

        public static boolean accepts(boolean z, float f, float f1) {
            return true;
        }

        public static int hashOf(String s, boolean z) {
            return 1591422922;
        }

        public static boolean isReady() {
            return true;
        }

        public static double weightOf(float f, float f1, String s) {
            return 0.657325650960886;
        }
    }

    /**
     * Builds the cache key by formatting the three arguments, so instances with equal arguments
     * share one entry, queue and cached ad.
     */
    public AdLoader2(String adKey, int width, String px) {
        trace(7584255471406207275L, "", -5152295960562126649L, false);
        key = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                adKey,
                width,
                px
        );
        cancelled = false;
        // Locking the map makes the check and put one step, so two instances with the same key
        // cannot both create an entry and lose one queue.
        synchronized (cache) {
            // 确保 Map 中存在对应的条目
            if (!cache.containsKey(key)) {
                trace(1620554019687979598L, "", -9091388351934442639L, false);
                cache.put(key, new CacheEntry<TAd>(null, System.currentTimeMillis()));
            }
        }
    }

    /**
     * Reports whether an unconsumed ad is cached for these arguments without touching it,
     * formatting the key as the constructor does. With cacheDuration at 3,000,000 ms and a margin
     * of 3000, an ad counts as valid only up to 2,997,000 ms old, three seconds before getEntry
     * would discard it.
     */
    public static boolean hasValidCache(String str, int i, String str2) {
        String str3 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), str, Integer.valueOf(i), str2);
        if (cache.containsKey(str3)) {
            CacheEntry cacheEntry = cache.get(str3);
            trace(-6952351478490791355L, "", 2472962117443254385L, true);
            return cacheEntry != null && cacheEntry.ad != null && !isExpired(cacheEntry.timestamp, 3000);
        }
        return false;
    }

    /**
     * Handles the front request of this key's queue one step at a time. Each branch either returns
     * with the request back in the queue, or finishes it and recurses directly or through a load
     * callback's continueLoading.
     */
    private void loadNext() {
        final CacheEntry entry = getEntry(this.key);
        trace(-8806319111555112060L, "", -3042412155992514831L, false);
        String str = LOG_TAG;
        LogUtil.logVerbose(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.key, StringDecoder.decode(new byte[]{}, new byte[]{})));
        // An empty queue ends the chain of calls.
        if (entry.waiters.size() == 0) {
            trace(-8977732466912115769L, "", -6877476530058268459L, false);
            LogUtil.logVerbose(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        } else {
            trace(1638173182626317467L, "", 7897322573981010965L, true);
            // The request leaves the queue here; every path below either completes it or puts it
            // back at the front.
            final LoadRequest current = (LoadRequest) entry.waiters.removeFirst();
            if (entry.ad != null) {
                trace(2365183671539791881L, "", -7929690057466159302L, false);
                Object target = current.target;
                // Policy targets only learn that an ad is ready; the ad stays cached for a later
                // listener request, and loadNext moves straight on to the next request.
                if (target instanceof AdParamsHolder.AdPolicy) {
                    LogUtil.logVerbose(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.key, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    ((AdParamsHolder.AdPolicy) current.target).onSuccess();
                    trace(5258624889076309232L, "", -4274944983295625677L, false);
                    loadNext();
                    return;
                } else {
                    trace(6913154866330105905L, "", 1174936934881203265L, true);
                }
                LogUtil.logVerbose(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.key, StringDecoder.decode(new byte[]{}, new byte[]{})));
                Object ad;
                trace(4363971084018050196L, "", 654921554843931680L, false);
                // Taking and clearing the ad under the entry's lock lets only one caller consume
                // it.
                synchronized (entry) {
                    ad = entry.ad;
                    entry.ad = null;
                }
                trace(-5007897687459272070L, "", 7879333023576299172L, false);
                // Another caller took the ad between the null check and the lock, so the request
                // goes back to the front and waits for the next loadNext.
                if (ad == null) {
                    entry.waiters.addFirst(current);
                    return;
                } else {
                    trace(-446535008419987542L, "", -230261888052561481L, false);
                    current.loader.deliver(ad, current.target);
                    LogUtil.logVerbose(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.key, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // After cancel, no refill is started but the queue still drains; a remaining
                    // listener request then finds the cache empty and starts its own fetch.
                    if (this.cancelled) {
                        trace(-122272158863321057L, "", 2924980412948708118L, true);
                        loadNext();
                        return;
                    }
                }
                trace(-6233920427109174045L, "", -6020147130013317846L, false);
                // This refill does not check loading, and the delivered request is not re-queued,
                // so its callbacks only store or drop the new ad before advancing the queue.
                entry.setLoading(true);
                // Refill the cache after handing out the cached ad
                current.loader.load(new AdLoadCallback<TAd>() {
                    @Override
                    public void onLoaded(String unused, TAd ad) {
                        entry.setLoading(false);
                        weight(4960058947303376127L, 0.67659026F, 5951755552518614032L, 0.15118777365363412);
                        // An ad flagged by AdValidator.isDuplicateAd is not stored; the queue
                        // still advances.
                        if (AdValidator.isDuplicateAd(ad)) {
                            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    AdLoader2.getKey(AdLoader2.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                            AdLoader2.continueLoading(AdLoader2.this);
                            return;
                        }
                        score("", -1555553294, "", false);
                        // Storing resets the timestamp, so the expiry window restarts from the
                        // refill.
                        entry.ad = ad;
                        entry.timestamp = System.currentTimeMillis();
                        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                AdLoader2.getKey(AdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        weight(683817063005805243L, 0.01679033F, -5490388483869103813L, 0.7122281912927233);
                        AdLoader2.continueLoading(AdLoader2.this);
                    }

                    @Override
                    public void onFailed(int i, String errMsg) {
                        entry.setLoading(false);
                        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                AdLoader2.getKey(AdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                errMsg));
                        score("", 1086709675, "", true);
                        AdLoader2.continueLoading(AdLoader2.this);
                    }

                    public static double weight(long l, float f, long l1, double d) {
                        return 0.8655146307764812;
                    }

                    public static double score(String s, int i, String s1, boolean z) {
                        return 0.9622729126877274;
                    }
                });
                trace(2783340964656830922L, "", -5506890167320262913L, false);
                return;
            }
            synchronized (entry) {
                // A fetch is already running for this key. Its callback will call continueLoading,
                // and this request, back at the front, will then be served from the cache.
                if (entry.loading) {
                    trace(-2526774722875483058L, "", -1303718265897106491L, false);
                    entry.waiters.addFirst(current);
                    LogUtil.logVerbose(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.key, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                trace(-7516016362017770137L, "", 3119250018157051939L, false);
                // Setting loading inside the same lock as the check keeps concurrent callers from
                // starting two fetches.
                entry.setLoading(true);
            }
            LogUtil.logVerbose(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            trace(-7901594209478400091L, "", -42258171773808727L, true);
            current.loader.load(new AdLoadCallback<TAd>() {
                @Override
                public void onLoaded(String unused, TAd ad) {
                    entry.setLoading(false);
                    sample(0.10675281F, 0.43837751477226494);
                    // Duplicate ad: the request is failed with code -1, nothing is cached, and the
                    // next request gets a turn.
                    if (AdValidator.isDuplicateAd(ad)) {
                        String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                AdLoader2.getKey(AdLoader2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (current.target instanceof AdParamsHolder.AdPolicy) {
                            ((AdParamsHolder.AdPolicy) current.target).onError(-1, message);
                        } else {
                            sample(0.5612229F, 0.8104560892688638);
                            current.loader.fail(-1, message, current.target);
                        }
                        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                        AdLoader2.continueLoading(AdLoader2.this);
                        combine(8340158986133207859L, -8083276368683476770L);
                        return;
                    }
                    entry.ad = ad;
                    entry.timestamp = System.currentTimeMillis();
                    sample(0.58828753F, 0.04597262934506452);
                    // A listener request goes back to the front so the following continueLoading
                    // finds the stored ad and delivers it through the cached-ad path, which then
                    // starts a refill. Example: empty cache and one preload call gives fetch,
                    // store, re-queue, loadNext, deliver, refill.
                    if (current.target instanceof AdParamsHolder.AdPolicy) {
                        ((AdParamsHolder.AdPolicy) current.target).onSuccess();
                    } else {
                        entry.waiters.addFirst(current);
                    }
                    tagFor(588096884);
                    LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            AdLoader2.getKey(AdLoader2.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})));
                    AdLoader2.continueLoading(AdLoader2.this);
                    tagFor(-1628127193);
                }

                @Override
                public void onFailed(int i, String errMsg) {
                    entry.setLoading(false);
                    sample(0.81336F, 0.060113883612134655);
                    // Failures go to the request's own target, then the queue advances so later
                    // requests try their own fetch.
                    if (current.target instanceof AdParamsHolder.AdPolicy) {
                        ((AdParamsHolder.AdPolicy) current.target).onError(i, errMsg);
                    } else {
                        current.loader.fail(i, errMsg, current.target);
                    }
                    combine(2809944035372494609L, 7663252576630040678L);
                    LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            AdLoader2.getKey(AdLoader2.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            errMsg));
                    AdLoader2.continueLoading(AdLoader2.this);
                    tagFor(1477270953);
                }

                public static String describe(double d, int i, int i1) {
                    return "";
                }

                public static void record(long l, float f, float f1, boolean z) {}

                public static long combine(long l, long l1) {
                    return 1696953966655432209L;
                }

                public static String tagFor(int i) {
                    return "";
                }

                public static long sample(float f, double d) {
                    return -3683457232981201919L;
                }
            });
            trace(-8776656764071426774L, "", 4390031155290094531L, false);
        }
    }

    /**
     * Static bridge that lets the anonymous callbacks reach the private loadNext of a given
     * instance.
     */
    public static void continueLoading(AdLoader2 cl) {
        cl.loadNext();
    }

    /**
     * Returns the entry for key after clearing an ad older than cacheDuration. It needs the
     * constructor to have created the entry, since it locks on the value taken from the map.
     */
    private CacheEntry getEntry(String key) {
        final CacheEntry cacheEntry = cache.get(key);
        trace(-2147418754411875965L, "", 6799820348749778715L, true);
        synchronized (cacheEntry) {
            // 检查是否过期以及是否需要清理数据
            if (isStale(cacheEntry.timestamp)) {
                cacheEntry.ad = null; // 清理过期数据
            }
            trace(1493979398186049539L, "", -2540899228994664050L, false);
            return cacheEntry;
        }
    }

    /**
     * Uses the same validity rule as hasValidCache. When valid, the result carries true and the
     * best eCPM read from the cached ad if it is a TTLoadBase or GMNativeAd, or true with null for
     * any other ad type; every other case yields false and null.
     */
    public static EcpmResult getEcpmInfo(String str, int i, String str2) {
        trace(-3172214916508478859L, "", 3674436598909016941L, true);
        EcpmResult ecpmResult = null;
        String str3 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), str, Integer.valueOf(i), str2);
        if (cache.containsKey(str3)) {
            CacheEntry cacheEntry = cache.get(str3);
            trace(4467001103456770290L, "", -4514987169956918327L, false);
            if (cacheEntry != null && cacheEntry.ad != null && !isExpired(cacheEntry.timestamp, 3000)) {
                GMAdEcpmInfo bestEcpm = null;
                if (cacheEntry.ad instanceof TTLoadBase) {
                    bestEcpm = ((TTLoadBase) cacheEntry.ad).getBestEcpm();
                } else {
                    trace(-7940355155134371296L, "", 8416373052292863187L, true);
                    if (cacheEntry.ad instanceof GMNativeAd) {
                        bestEcpm = ((GMNativeAd) cacheEntry.ad).getBestEcpm();
                    }
                }
                ecpmResult = new EcpmResult(true, bestEcpm);
            }
        }
        if (ecpmResult == null) {
            trace(-6837300828814104194L, "", -7592003223571185818L, false);
            ecpmResult = new EcpmResult(false, null);
        }
        return ecpmResult;
    }

    public static String getKey(AdLoader2 cl) {
        return cl.key;
    }

    /**
     * True when the ad's age exceeds cacheDuration minus score milliseconds; a larger score makes
     * an ad expire earlier, e.g. score 3000 gives a limit of 2,997,000 ms.
     */
    private static boolean isExpired(long timestamp, int score) {
        return System.currentTimeMillis() - timestamp > (cacheDuration - score);
    }

    private static boolean isStale(long timestamp) {
        return isExpired(timestamp, 0);
    }

    /**
     * Queues a listener request at the back and runs loadNext. The listener gets a cached ad via
     * deliver or an error via fail, possibly later from a load callback.
     */
    public void preload(AdLoader<TAd, TListener> loader, TListener listener) {
        LoadRequest request = new LoadRequest(loader, listener);
        getEntry(this.key).waiters.addLast(request);
        loadNext();
        trace(8278125409344389585L, "", 6972038311484473829L, false);
    }

    /**
     * Queues a policy request; it gets onSuccess once an ad is cached, or onError, and never
     * receives the ad itself, which stays cached.
     */
    public void preloadWithCallback(AdLoader<TAd, TListener> loader, AdParamsHolder.AdPolicy callback) {
        LoadRequest request = new LoadRequest(loader, callback);
        trace(-6072232924084397657L, "", -3608919695193030470L, true);
        getEntry(this.key).waiters.addLast(request);
        loadNext();
        trace(4768539699132708632L, "", 1794225290292563245L, true);
    }

    /**
     * The flag is read only after an ad has been delivered in loadNext, where it stops the refill
     * fetch. It does not remove queued requests or stop a running fetch, and it belongs to this
     * instance even though the entry is shared.
     */
    public void cancel() {
        cancelled = true;
        trace(6345718666652073592L, "", -2694238293436232925L, true);
    }

    public static double trace(long f1, String f2, long f3, boolean f4) {
        return 0.2787887475085974;
    }

    /**
     * Lifetime of a cached ad: 50 minutes, 3,000,000 ms.
     */
    private static final long cacheDuration = 50 * 60 * 1000;

    /**
     * Formatted from the constructor arguments; selects this instance's entry in cache.
     */
    private final String key;

    private boolean cancelled;

}
