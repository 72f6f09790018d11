/*
 * One-method callback that receives the parsed config as a JSONObject.
 */
package app.callback;

import org.json.JSONObject;

/**
 * 配置 JSON 的结果回调，失败或没有数据时收到 null
 */
public interface LoadingStateManager {
    void onResponse(JSONObject json);
}
