/*
 * Maps string keys to result listeners so that a page or script can hand back a result by key.
 * dispatch calls the listener on the caller's thread, while the delayed variants post to the main
 * looper in order.
 */
package ad.loader;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 key 保存结果监听，页面或 JS 回传结果时按 key 分发给对应的监听
 */
public class CallbackRegistry {

    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    /**
     * A concurrent map, so registration and lookup can come from different threads.
     */
    private final Map<String, ResultListener> listeners = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * 同一个 key 再次注册时替换之前的监听
     */
    public void register(String key, ResultListener listener) {
        if (key == null || listener == null) return;
        listeners.put(key, listener);
    }

    public void unregister(String key) {
        if (key == null) return;
        listeners.remove(key);
    }

    /**
     * 立即把结果交给 key 对应的监听，没有监听时不做任何事
     */
    public void dispatch(String key, String result) {
        if (key == null) return;
        ResultListener listener = listeners.get(key);
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * 在主线程稍后分发结果
     */
    public void dispatchDelayed(final String key, final String result) {
        // The listener is looked up when the message runs, not when it is posted, so a listener
        // registered under the key before then receives the result.
        mainHandler.post(() -> dispatch(key, result));
    }

    /**
     * 在主线程稍后移除监听，已排队的分发仍会先送达
     */
    public void scheduleRemoval(final String key) {
        mainHandler.post(() -> unregister(key));
    }

    public interface ResultListener {
        void onResult(String result);
    }
}
