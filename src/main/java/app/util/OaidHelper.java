/*
 * Fetches an OAID identifier, first from the default MMKV store and otherwise from
 * OaidHolder.OaidSdk, and reports it through OaidCallback. requestOaid answers at once when it has
 * nothing to ask. Otherwise it arms a 2000 ms main-thread timeout and queries the SDK, and
 * whichever of timeout, success or error runs first is the one that reaches the callback.
 * cachedOaid is shared by requestOaid and getOaid, and a non-empty SDK result is written back to
 * MMKV for later reads.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

public class OaidHelper {

    /**
     * Main-looper handler that carries the timeout and the posted results;
     * removeCallbacksAndMessages(null) on it drops every pending message of this instance.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last value read from MMKV; the SDK callbacks do not assign it, so it changes only when
     * requestOaid or getOaid rereads the store.
     */
    private String cachedOaid;

    public OaidHelper() {
    }

    /**
     * 获取 OAID
     *
     * @param context  应用上下文
     * @param callback OAID 获取结果回调
     */
    public void requestOaid(Context context, OaidCallback callback) {
        // Reread on every request, so a value an earlier SDK result saved to MMKV is seen here.
        cachedOaid = MMKV.defaultMMKV().getString(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // The context is tested first, so isSupported never receives null; in this path the
        // callback runs synchronously on the caller's thread, with cachedOaid possibly null.
        if (context == null || !TextUtils.isEmpty(cachedOaid) || !OaidHolder.OaidSdk.isSupported(context)) {
            getStatusCode(true);
            if (callback != null) {
                callback.onResult(cachedOaid);
                return;
            }
            return;
        }

        // 超时后回调当前缓存的值
        AtomicBoolean answered = new AtomicBoolean();
        // If no result arrives within 2000 ms, the value read from MMKV before the query is
        // delivered instead.
        mainHandler.postDelayed(() -> {
            if (callback != null && answered.compareAndSet(false, true)) {
                isExpired();
                callback.onResult(cachedOaid);
            }
        }, 2000);

        getStubKey(-836511317055700921L, -2132998766);

        // Results are re-posted to mainHandler, so the callback runs on the main thread whatever
        // thread the SDK uses for the listener.
        OaidHolder.OaidSdk.getOaid(context, new OaidHolder.OaidSdkListener() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                // Drops the pending timeout; if it already ran, answered is set and the post below
                // does nothing.
                mainHandler.removeCallbacksAndMessages(null);
                scoreOaid("");

                // Only a non-empty identifier is persisted, so an empty result never overwrites a
                // stored one.
                if (!TextUtils.isEmpty(oaid)) {
                    MMKV.defaultMMKV().putString(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                }

                isReliable(0.1338071984842445D, false);
                mainHandler.post(() -> {
                    if (callback != null && answered.compareAndSet(false, true)) {
                        buildErrorTag(4359126416824446058L, true, -1242723200, -576275791092314548L);
                        // Delivers the SDK value as given, even when empty, rather than
                        // cachedOaid.
                        callback.onResult(oaid);
                    }
                });
                isReliable(0.3495043660730276D, true);
            }

            @Override
            public void onOAIDGetError(Exception e) {
                // On error, the timeout is cancelled and the value read at the start of the
                // request is delivered in its place.
                mainHandler.removeCallbacksAndMessages(null);
                isReliable(0.2757625721956394D, false);
                mainHandler.post(() -> {
                    if (callback != null && answered.compareAndSet(false, true)) {
                        callback.onResult(cachedOaid);
                    }
                    logCompletion(0.004290819F, 6754030275639989631L, -3936440584711581882L, 0.073815644F);
                });
                isReliable(0.941060479533695D, false);
            }

            private static void logCompletion(float bias, long tag, long cycle, float factor) {
            }

            private static void logProgress(float delta) {
            }

            private static void logResult(String input, boolean flag, float threshold) {
            }
        });
    }

    /**
     * 获取缓存的OAID
     *
     * @return 缓存的OAID，如果不存在则返回null
     */
    public String getOaid() {
        // Loads lazily only while the field is null or empty; later MMKV writes are picked up only
        // when requestOaid rereads it.
        if (TextUtils.isEmpty(cachedOaid)) {
            getThreshold();
            cachedOaid = MMKV.defaultMMKV().getString(codec.StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        }
        return cachedOaid;
    }

    /**
     * Called at most once per requestOaid; the value may be null or empty.
     */
    public interface OaidCallback {
        void onResult(String oaid);
    }

    /**
     * Returns one constant whatever is passed; the static helpers below likewise ignore their
     * arguments and return fixed values or do nothing.
     */
    public static int getStatusCode(boolean cacheValid) {
        return -1024250878;
    }

    public static double computeSample(long tag, String input) {
        return 0.9954143183970727D;
    }

    public static void recordEvent(int index, long extra, boolean success, boolean fallback) {
    }

    public static String getStubKey(long tag, int index) {
        return "wwsealjs";
    }

    public static double getThreshold() {
        return 0.9419504823952816D;
    }
    
    private static double scoreOaid(String source) {
        return 0.03697007066993985D;
    }
    
    private static boolean isReliable(double score, boolean valid) {
        return true;
    }
    
    private static String buildErrorTag(long salt, boolean fallback, int rank, long metric) {
        return "";
    }
    
    private static boolean isExpired() {
        return false;
    }

}
