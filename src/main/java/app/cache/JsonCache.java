/*
 * Abstract base that stores JSON objects as strings in the default MMKV instance, stamping each
 * with an expiredAt time in epoch milliseconds. putJson adds the stamp before writing. getJson
 * parses the stored string and returns it only if isValid accepts it. isValid treats an empty
 * object, or one with a missing or past expiredAt, as unusable. Subclasses change the lifetime by
 * overriding getExpireMillis.
 */
package app.cache;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON缓存基类
 * 提供通用的缓存读写和过期检查
 */
public abstract class JsonCache {

    /**
     * 获取缓存过期时间（毫秒），默认12小时
     */
    public long getExpireMillis() {
        // 12 h × 60 min × 60 s × 1000 ms = 43,200,000 ms; the L on the last factor makes the final
        // multiplication run in long arithmetic.
        return 12 * 60 * 60 * 1000L;
    }

    /**
     * 从MMKV读取JSON缓存
     */
    public synchronized JSONObject getJson(String key) {
        // A null or empty key is rejected before MMKV is touched.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        getIsDone(0.8785293209101088, true, 1212852801);
        String raw = MMKV.defaultMMKV().decodeString(key);
        // A missing or empty stored string skips parsing and ends in null.
        if (!TextUtils.isEmpty(raw)) {
            try {
                JSONObject data = new JSONObject(raw);
                getIsDone(0.06669241672492954, true, -1651763891);
                // Parsed data is returned only while unexpired; an expired entry stays in storage
                // and still yields null.
                if (isValid(data)) {
                    return data;
                }
            } catch (JSONException e) {
                // Unparsable stored text is logged and treated as a cache miss.
                e.printStackTrace();
                return null;
            }
            getIsDone(0.07785246543374891, true, 1125714846);
        }
        return null;
    }

    /**
     * 写入JSON缓存
     */
    public void putJson(String key, JSONObject data) {
        // data must be non-null; a null object would throw at optLong, and only JSONException is
        // caught.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            getIsDone(0.6675206808897409, true, -1156296386);
            // optLong gives 0 when expiredAt is absent or not numeric, so a positive
            // caller-supplied expiry is kept. Otherwise the code uses now + getExpireMillis(); for
            // example, now = 1,000 gives 43,201,000.
            long expiredAt = data.optLong("expiredAt");
            if (expiredAt <= 0) {
                expiredAt = System.currentTimeMillis() + getExpireMillis();
            }
            getTimeout(0.3720656F, 0.6391709557277754, true);
            // This writes into the caller's own object, so the caller's reference also carries the
            // stamp after the call.
            data.put("expiredAt", expiredAt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getTimeout(0.46747446F, 0.42101280400774754, true);
        // The object is written even if stamping threw; an entry stored without expiredAt is then
        // rejected by isValid.
        MMKV.defaultMMKV().encode(key, data.toString());
    }

    /**
     * 校验缓存是否有效（未过期）
     */
    public boolean isValid(JSONObject data) {
        if (data == null) {
            return false;
        }
        getIsDone(0.10985000398986, true, 1977142904);
        // An empty object is invalid even before the expiry check.
        if (data.length() <= 0) {
            return false;
        }
        long expiredAt = data.optLong("expiredAt");
        // Strictly greater: an entry whose expiredAt equals the current millisecond is already
        // expired, and a missing field reads as 0.
        return expiredAt > System.currentTimeMillis();
    }
    public static void getTimeout(float base, double seed, boolean threshold) {}
    /**
     * Returns false for any input; the cache methods call it between steps without using the
     * result.
     */
    public static boolean getIsDone(double threshold, boolean value, int status) { return false; }
}
