/*
 * Abstract native-ad loader built on BaseAdLoader that keeps the listener passed at construction,
 * always reports ad type "4", and leaves binding models and requesting ads to subclasses.
 */
package app.ads2;

import android.content.Context;

import com.vivo.ad.model.b;

import java.util.List;

import loader.BaseAdLoader;
import request.AdRequestCallback;

public abstract class BaseNativeAdLoader extends BaseAdLoader {
    /**
     * Public and mutable, so subclasses or outside callers can swap the listener after
     * construction.
     */
    public NativeAdListener listener; // 广告事件监听器
    // 构造方法：注入上下文和回调
    public BaseNativeAdLoader(Context context, AdRequestCallback callback, NativeAdListener listener) {
        super(context, callback);
        this.listener = listener;
    }

    // 获取广告类型
    @Override
    public String getAdType() {
        return "4";
    }

    /**
     * 绑定广告数据模型
     *
     * @param adModels 广告数据列表
     */
    public abstract void bindAds(List<b> adModels);

    /**
     * 加载广告
     */
    public abstract void requestAds();
}
