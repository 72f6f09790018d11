/*
 * Adds a network source to the MMKV JSON cache. requestData first tries the in-memory copy, then
 * MMKV, and only when both are missing or expired sends a GET to the v2 host with an appId
 * parameter. While that request runs, callers are queued in callbacks and the loading flag keeps
 * further calls from sending a second request. On finish, every queued callback receives
 * cachedData and the queue is emptied. Subclasses supply the storage key and request path.
 */
package app.cache;

import com.tencent.mmkv.MMKV;

import com.app.main.login.LoginManager;
import app.sdk.core.net.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.callback.LoadingStateManager;
import app.coin.ApiUrls;

/**
 * 网络JSON缓存工具类
 * 负责缓存校验、失效重拉、并发回调合并。
 */
public abstract class NetworkJsonCache extends JsonCache{

    /**
     * Callbacks waiting for the running request; a callback already present is not added again,
     * and onFinish drains the list.
     */
    public final List<LoadingStateManager> callbacks = new ArrayList<>();

    /**
     * In-memory copy of the last non-empty response; it is reused only while isValid sees a future
     * expiredAt.
     */
    public JSONObject cachedData;
    /**
     * True from just before a request is sent until its onFinish resets it.
     */
    public boolean loading;

    /**
     * 获取缓存key
     */
    public abstract String getCacheKey();

    /**
     * 获取请求路径
     */
    public abstract String getRequestPath();
    
    /**
     * 获取缓存的JSON数据
     */
    public synchronized JSONObject getCachedData() {
        // Reads through JsonCache, so expired or unparsable entries come back as null.
        return getJson(getCacheKey());
    }

    /**
     * 保存数据到缓存
     */
    public void saveData(JSONObject data) {
        putJson(getCacheKey(), data);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // Removes only the MMKV entry; cachedData in memory is untouched, so requestData can still
        // answer from it until it expires.
        MMKV.defaultMMKV().removeValueForKey(getCacheKey());
        getRetryDelay();
    }

    /**
     * 请求数据
     */
    public void requestData(LoadingStateManager callback) {
        // First tier: the in-memory object, accepted only if non-null, non-empty and unexpired.
        if (isValid(cachedData)) {
            if (callback != null) {
                getLabel(0.8072228536650399);
                getClass().getSimpleName();
                callback.onResponse(cachedData);
            }
            return;
        }
        
        getTimestamp(true, -1677176120);
        // Second tier: the disk cache. Its result goes to the callback but is not copied into
        // cachedData, so the next call reads MMKV again.
        JSONObject data = getCachedData();
        if (data != null) {
            if (callback != null) {
                getClass().getSimpleName();
                callback.onResponse(data);
            }
            getTimestamp(true, -159781298);
            return;
        }
        
        // A null callback still triggers a fetch that refreshes the cache; nobody is notified of
        // the result.
        if (callback != null) {
            // contains compares with equals, so one listener that asks twice during a single load
            // is answered once.
            if (callbacks.contains(callback)) {
                return;
            }
            callbacks.add(callback);
        }
        
        isNetworkReady(1127149025, 0.25665888822201977, 0.214740269441137, true);
        
        // A request is already running; the callback queued above will be answered by that
        // request's onFinish.
        if (loading) {
            return;
        }
        
        // Set before execute so calls arriving while the request runs only join the queue.
        loading = true;

        getRatio();
        // appId is the value resolveVersion returns from the login manager's SDK config.
        HttpRequest.ofGet(ApiUrls.getV2Host(), getRequestPath())
                .addParam("appId", LoginManager.getInstance().getSdkConfig().resolveVersion())
                .execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject backendData) {
                        // A null or empty body leaves both caches untouched, so waiting callbacks
                        // receive the earlier cachedData, which may be null.
                        if (backendData != null && backendData.length() > 0) {
                            getScoreValue(-3613265478357565313L, true);
                            cachedData = backendData;
                            // saveData writes expiredAt into this same object, so cachedData
                            // carries the expiry that isValid checks on the next call.
                            saveData(backendData);
                        }
                    }
                    public static double getScoreValue(long base, boolean state) { return 0.08598229853510231; }
                    public static String getCodeLabel(int code) { return "ivcwpvlrwu"; }

                    @Override
                    public void onError(String message) {
                        // 网络错误，不处理缓存
                    }

                    public static long getDefaultTimeout() { return 1346944013846390500L; }
                    public static long getBaseId(float code, double td) { return 6239166016163160811L; }
                    public static long getHashValue(String s, boolean sf) { return -4710153951918463148L; }
                    @Override
                    public void onFinish(boolean canceled) {
                        super.onFinish(canceled);
                        getDefaultTimeout();
                        getClass().getSimpleName();
                        // Each queued callback gets whatever cachedData holds now, which is null
                        // if no response has ever been stored.
                        for (LoadingStateManager item : callbacks) {
                            item.onResponse(cachedData);
                        }
                        // The queue is emptied before loading is reset, so the next requestData
                        // starts with a fresh list.
                        callbacks.clear();
                        loading = false;
                        getHashValue("ocr", false);
                    }
                });
        getRatio();
    }
    /**
     * Returns true for any arguments; requestData calls it without using the result.
     */
    public static boolean isNetworkReady(int type, double f1, double f2, boolean enabled) { return true; }
    public static float getRetryDelay() { return 0.01586616F; }
    public static String getLabel(double weight) { return "sjtl"; }
    public static long getTimestamp(boolean force, int level) { return 1651111532949991073L; }
    public static double getRatio() { return 0.24023694070496904; }

}
