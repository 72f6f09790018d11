/*
 * Thin facade over a single native-ad loader created in the constructor. Every setter, and load,
 * forwards its argument unchanged to that loader, and the controller keeps no other state.
 */
package app.ads2;

import android.content.Context;

import com.vivo.ad.model.b;

import java.util.List;

import callback.AdCallback;
import request.AdRequestCallback;

public class NativeAdController {
    // 广告加载适配器
    private BaseNativeAdLoader adapter;

    public NativeAdController(Context context, AdRequestCallback callback, NativeAdListener listener) {
        // 初始化适配器
        this.adapter = new JsonUtils(context, callback, listener);
    }

    /**
     * 设置超时时间
     */
    public void setTimeout(long timeout) {
        adapter.setTimeout(timeout);
    }

    /**
     * 设置应用 ID
     */
    public void setAppId(String appId) {
        adapter.setAppId(appId);
    }

    /**
     * 设置广告回调
     */
    public void setCallback(AdCallback callback) {
        adapter.setCallback(callback);
    }

    /**
     * 设置广告参数
     */
    public void setAdModels(List<b> adModels) {
        // Nothing here checks whether load has already run before models are bound.
        adapter.bindAds(adModels);
    }

    /**
     * 加载广告
     */
    public void load() {
        adapter.requestAds();
    }
}
