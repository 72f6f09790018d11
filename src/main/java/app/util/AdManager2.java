/*
 * Loads rewarded and full-screen video ads through the SDK's TTAdNative and either hands each
 * loaded ad to the caller's callback or, when the callback is null, stores it in a map keyed by ad
 * id. takeRewardVideo and takeFullScreenVideo remove a stored ad, so each one is given out once.
 * Every load goes through dispatchLoad, which queues it on a serial executor so loads run one
 * after another on a single pooled thread. serialExecutor is assigned only in getInstance, so
 * loads depend on getInstance having run first. scheduleSplash posts a delayed rewarded preload
 * with no callback, which therefore ends up in the cache.
 */
package app.util;

import android.content.Context;
import android.os.Handler;

import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TT广告SDK管理器
 * 管理激励视频和全屏视频广告的加载、缓存和分发
 */
public class AdManager2 {
    /**
     * Used as the scene name when loadCachedSplashAd looks up the preload ad source.
     */
    private static final String tag = codec.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AdManager2 instance = null;
    /**
     * Created lazily by getAdNative and reused for every later load.
     */
    private TTAdNative adNative;
    /**
     * Must be set through setContext before the first load, because getAdNative passes it to
     * createAdNative only once.
     */
    private Context context;

    /**
     * Holds preloaded rewarded ads, one per ad id; a second preload for the same id replaces the
     * earlier ad.
     */
    private Map<String, TTRewardVideoAd> rewardAds = new ConcurrentHashMap<>();
    private Map<String, TTFullScreenVideoAd> fullScreenAds;

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, codec.StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
        }
    };

    /**
     * Bounded to 128 waiting tasks; with a single thread, the pool's default rejection policy
     * throws once the thread is busy and 128 tasks are waiting. SerialExecutor submits only one
     * task at a time, so only other users of the public executor can fill it.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);
    /**
     * Core and maximum size are both 1, so the one-second keep-alive never ends the single worker
     * thread.
     */
    public static final Executor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue, threadFactory);
    public static Executor serialExecutor;

    /**
     * Chains tasks so that each one is handed to executor only after the previous one finishes,
     * giving strict submission order with no overlap.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        public Runnable active;

        private SerialExecutor() {
        }

        public synchronized void execute(final Runnable r) {
            // The wrapper advances the chain in finally, so a task that throws does not stall the
            // tasks queued behind it.
            tasks.offer(new Runnable() {
                public void run() {
                    try {
                        r.run();
                    } finally {
                        SerialExecutor.this.scheduleNext();
                    }
                }
            });
            // The chain is started only when idle; otherwise the running task's finally block will
            // pick this task up.
            if (active == null) {
                SerialExecutor.this.scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            // When the queue is empty this sets active back to null, which is what lets the next
            // execute call restart the chain.
            if ((active = tasks.poll()) != null) {
                executor.execute(active);
            }
        }
    }

    /**
     * 构造函数，创建全屏视频广告缓存池
     */
    public AdManager2(){
        fullScreenAds = new ConcurrentHashMap<>();
    }

    /**
     * 获取AdManager2单例实例
     * @return AdManager2实例
     */
    public static AdManager2 getInstance(){
        if(instance==null){
            synchronized (AdManager2.class){
                if(instance==null) {
                    instance=new AdManager2();
                    // Created together with the instance under the same lock, so any caller that
                    // went through getInstance sees a non-null serialExecutor.
                    serialExecutor = new SerialExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * 设置上下文
     * @param context 应用上下文
     */
    public void setContext(Context context){
        this.context = context;
    }

    /**
     * 从缓存池获取可用的激励视频广告
     * @param sourceInfo 广告源信息
     * @return 激励视频广告，无可用广告时返回null
     */
    public TTRewardVideoAd takeRewardVideo(AdSourceInfo sourceInfo){
        TTRewardVideoAd q=null;
        if (sourceInfo != null) {
            String key = sourceInfo.getAdId();
            // A null source, a blank id or an id with no cached ad all return null; a hit is
            // removed so the same ad is never returned twice.
            if((!DeviceUtils2.isBlank(key)) && ((rewardAds.containsKey(key)))){
                q=rewardAds.get(key);
                rewardAds.remove(key);
            }
        }

        return q;
    }

    /**
     * 从缓存池获取可用的全屏视频广告
     * @param sourceInfo 广告源信息
     * @return 全屏视频广告，无可用广告时返回null
     */
    public TTFullScreenVideoAd takeFullScreenVideo(AdSourceInfo sourceInfo) {
        TTFullScreenVideoAd q=null;
        String key;
        if (sourceInfo != null) {
            key = sourceInfo.getAdId();
            // Only null and empty ids are rejected here, whereas takeRewardVideo uses isBlank, so
            // an id made only of spaces still gets a lookup.
            if(key != null && !key.equals("") ) {
                if (fullScreenAds.containsKey(key)) {
                    q = fullScreenAds.get(key);
                    codec.StringDecoder.decode(new byte[]{}, new byte[]{});
                    codec.StringDecoder.decode(new byte[]{}, new byte[]{});
                    fullScreenAds.remove(key);
                }
                return q;
            }
        }
        return q;
    }

    /**
     * 加载广告到缓存池
     * @param slotParams 广告位参数
     * @param sourceInfo 广告源信息
     * @param type 广告类型，4为激励视频，5为全屏视频
     * @param callback 加载回调，注意：缓存预加载时不会回调
     */
    public void loadAd(final AdSlotParams slotParams, AdSourceInfo sourceInfo, int type, AdCallbacks.AdCallback callback){
        // A null source drops the request without invoking the callback.
        if(sourceInfo != null){
            dispatchLoad(slotParams, sourceInfo, type, callback);
        }
    }

    private void dispatchLoad(final AdSlotParams slotParams, AdSourceInfo sourceInfo, final int type, final AdCallbacks.AdCallback callback){
        serialExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Type 4 loads a rewarded ad and type 5 a full-screen ad; any other type does
                // nothing and the callback is never called.
                if(type==4){
                    loadRewardVideo(slotParams, sourceInfo, callback);
                }else if(type==5){
                    loadFullScreenVideo(slotParams, sourceInfo, callback);
                }
            }
        });
    }

    /**
     * 加载激励视频广告
     */
    private void loadRewardVideo(final AdSlotParams slotParams, final AdSourceInfo sourceInfo, final AdCallbacks.AdCallback callback) {
        // The callback is cast to AdLoadListener, so on this path a callback of any other type
        // throws ClassCastException.
        if(getAdNative() == null) {
            if (callback != null) {
                ((AdCallbacks.AdLoadListener) callback).onError(2400, codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Native ad type 7 is passed to buildAdSlot for rewarded requests.
        getAdNative().loadRewardVideoAd(buildAdSlot(slotParams, sourceInfo.getAdId(), 7), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                if (callback != null) {
                    // The SDK's code and message go into the text, but the code reported to the
                    // caller is always 2400.
                    String tip = String.format(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), code, s);
                    ((AdCallbacks.AdLoadListener) callback).onError(2400, tip);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // With a callback, the ad goes only to the caller and is not cached; without one,
                // it is stored under the source's ad id for takeRewardVideo.
                if (ttRewardVideoAd != null ) {
                    if (callback != null) {
                        ((AdCallbacks.AdLoadListener) callback).onRewardVideoAdLoad(ttRewardVideoAd);
                    }else {
                        rewardAds.put(sourceInfo.getAdId(), ttRewardVideoAd);
                    }
                }else{
                    if (callback != null) {
                        ((AdCallbacks.AdLoadListener) callback).onError(2400, codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // Neither cached callback does anything; the ad is delivered or stored as soon as it
            // loads.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

        });
    }

    /**
     * 加载全屏视频广告
     * 
     * @param slotParams 广告位参数
     * @param sourceInfo 广告源信息
     * @param callback   加载回调,为null时将缓存广告对象
     */
    private void loadFullScreenVideo(final AdSlotParams slotParams, final AdSourceInfo sourceInfo, final AdCallbacks.AdCallback callback) {        
        // The full-screen path casts the callback to AdCallbackAdapter and reports 5200 when no
        // TTAdNative is available.
        if(getAdNative() == null) {
            if (callback != null) {
                ((AdCallbacks.AdCallbackAdapter) callback).onError(5200,
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        getAdNative().loadFullScreenVideoAd(buildAdSlot(slotParams, sourceInfo.getAdId(), 8), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Unlike the rewarded path, the SDK's own error code is passed through unchanged.
                if (callback != null) {
                    ((AdCallbacks.AdCallbackAdapter) callback).onError(i, s);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullVideoAd) {
                if (fullVideoAd != null) {
                    if (callback != null) {
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{});
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{});
                        ((AdCallbacks.AdCallbackAdapter) callback).onFullScreenVideoAdLoad(fullVideoAd);
                    }else {
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{});
                        codec.StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Stored for takeFullScreenVideo, replacing any earlier ad cached under
                        // the same id.
                        fullScreenAds.put(sourceInfo.getAdId(), fullVideoAd);
                    }
                } else if (callback != null) {
                    ((AdCallbacks.AdCallbackAdapter) callback).onError(5200, codec.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullVideoAd) {

            }
        });
    }

    /**
     * 延迟1秒预加载激励视频广告到缓存池
     */
    public void scheduleSplash() {
        // A Handler built with no argument uses the calling thread's Looper, so this must be
        // called on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCachedSplashAd();
            }
        }, 1000);
    }
    
    /**
     * 构建广告请求参数
     * @param slotParams 广告位参数
     * @param codeId 广告代码ID
     * @param adType 广告类型
     * @return 广告请求参数
     */
    private AdSlot buildAdSlot(AdSlotParams slotParams, String codeId, int adType) {
        // The user id comes from the channel cached by ad.init.AdManager2, not from slotParams;
        // only the orientation is read from slotParams.
        String tmpUserId = ad.init.AdManager2.getInstance().getCachedChannel();

       // Orientation 0 maps to 1 and any other value to 2, so orientation 0 gives 1 and
       // orientation 1 gives 2.
       return new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setNativeAdType(adType)
                .setOrientation(slotParams.getOrientation() == 0 ? 1 : 2)
                .setMediaExtra(Integer.toString(15))
                .setUserID(tmpUserId)
                .build();
    }

    /**
     * 获取广告加载管理器实例
     * @return 广告加载管理器
     */
    private TTAdNative getAdNative() {
        // If createAdNative returns null, the field stays null and creation is tried again on the
        // next call.
        if(adNative == null){
            adNative =  ad.init.AdManager2.getInstance().getTtAdManager().createAdNative(context);
        }
        return adNative;
    }

    /**
     * 预加载激励视频广告到缓存池
     */
    private void loadCachedSplashAd() {
        String adCode = codec.StringDecoder.decode(new byte[]{}, new byte[]{});
        String scene = tag;
        // Looks up the ad source for position type 4, matching the rewarded load type used below.
        AdSourceInfo sourceInfo = AdDispatcher.getAdByPosition(adCode, scene, 4);

        // Without a source or a non-blank ad id, nothing is preloaded.
        if (sourceInfo != null && !DeviceUtils2.isBlank(sourceInfo.getAdId())) {
            String userId = codec.StringDecoder.decode(new byte[]{}, new byte[]{});
            String tmp = ad.init.AdManager2.getInstance().getCachedChannel();
            // A non-blank cached channel replaces the default user id.
            if (!DeviceUtils2.isBlank(tmp)) {
                userId = tmp;
            }

            AdSlotParams slotParams = new AdSlotParams.Builder()
                    .adCode(adCode)
                    .adViewAcceptedSize(1080, 1920)
                    .userId(userId)
                    .build();

            // The null callback makes loadRewardVideo store the loaded ad in rewardAds rather than
            // deliver it.
            dispatchLoad(slotParams, sourceInfo, 4, null);
        }
    }

}
