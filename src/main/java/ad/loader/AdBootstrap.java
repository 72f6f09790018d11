/*
 * Fetches ad configuration once through ApiClient, keeps the gap between the server clock and the
 * device clock, and lets callers wait for that fetch to end. init starts the request, and both its
 * success and error handlers set the ready flag and run the single callback that whenReady may
 * have stored. Only the success path sets the clock offset and registers the broadcast receiver,
 * so after a failed fetch getServerTime returns plain device time.
 */
package ad.loader;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import norlelio.mifdpltf0.cmtx9.dva1.ndmr6.DelayedAdReceiver;

import org.json.JSONObject;

import codec.StringDecoder;

import app.api.ApiClient;

/**
 * 广告模块初始化管理：拉取配置、解析服务器时间、管理初始化回调
 */
public class AdBootstrap {

    public interface InitCallback {
        void callback();
    }

    private static boolean initialized;
    /**
     * Holds one waiter only; a second whenReady call before the fetch ends replaces the first,
     * which then never runs.
     */
    private static InitCallback pendingCallback;
    private static DelayedAdReceiver receiver;
    private static long timeOffset;

    private static void registerReceiver(Context context) {
        // The field stays set after the first attempt, so registration is tried at most once; the
        // application context is used rather than the caller's context.
        if (context == null || receiver != null) return;
        receiver = new DelayedAdReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            context.getApplicationContext().registerReceiver(receiver, filter);
        } catch (Throwable e) {
        }
    }

    /**
     * 初始化广告配置：拉取配置、解析服务器时间并注册广播接收器
     */
    public static void init(Context context) {
        ApiClient.getInstance().fetchConfig(
                response -> {
                    initialized = true;
                    if (response != null) {
                        JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (data != null) {
                            // A missing or non-positive time leaves the earlier offset, initially
                            // zero, unchanged.
                            long serverTime = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            if (serverTime > 0) {
                                setServerTime(serverTime);
                            }
                        }
                    }
                    if (pendingCallback != null) {
                        pendingCallback.callback();
                        // Cleared after running so the stored callback fires once.
                        pendingCallback = null;
                    }
                    registerReceiver(context);
                },
                error -> {
                    initialized = true;
                    if (pendingCallback != null) {
                        pendingCallback.callback();
                        pendingCallback = null;
                    }
                }
        );
    }

    public static long getServerTime() {
        // Example: server time 1,000,000 ms received at device time 999,400 gives an offset of
        // 600, so a later device time of 1,000,000 returns 1,000,600.
        return System.currentTimeMillis() + timeOffset;
    }

    /**
     * 确保广告配置已初始化后执行回调，未初始化则挂起
     */
    public static void whenReady(@NonNull InitCallback callback) {
        // After the fetch has ended, successfully or not, callbacks run at once on the calling
        // thread.
        if (initialized) {
            callback.callback();
            return;
        }
        pendingCallback = callback;
    }

    private static void setServerTime(long serverTime) {
        timeOffset = serverTime - System.currentTimeMillis();
    }

    public static void initialize(Context context) {
        init(context);
    }
}
