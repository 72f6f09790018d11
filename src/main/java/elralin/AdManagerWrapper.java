/*
 * Wraps an SDK ad manager and forwards every call to it unchanged, except that createAdNative may
 * wrap the returned ad loader in AdNativeWrapper so its load requests are recorded. Whether
 * wrapping happens is decided on each call from switch 1 of the shared AdConfig, so toggling that
 * switch affects only loaders created afterwards.
 */
package elralin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;

import adconfig.AdConfig;

/**
 * 广告管理器包装类
 * <p>
 * 用于包装广告管理器对象返回结果
 */
public class AdManagerWrapper implements TTAdManager {

    /**
     * All interface calls are delegated to this manager, which is fixed at construction.
     */
    private final TTAdManager delegate;

    public AdManagerWrapper(TTAdManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public TTAdNative createAdNative(Context context) {
        // The delegate always creates the real loader first and the wrapper only decorates it:
        // switch 1 enabled means untracked loads, disabled means tracked ones.
        TTAdNative adNative = delegate.createAdNative(context);
        // 开关 1 开启时直接返回原对象，否则包装以记录加载请求
        return AdConfig.getInstance().getSwitch(1).isEnabled() ? adNative : new AdNativeWrapper(adNative);
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
        delegate.requestPermissionIfNecessary(context);
    }

    /**
     * Extra entry point outside the interface that performs the same playable check as
     * onlyVerityPlayable through the delegate.
     */
    public boolean verifyPlayable(String apkName, int versionCode, String deepLink, String appName, String extra) {
        return delegate.onlyVerityPlayable(apkName, versionCode, deepLink, appName, extra);
    }

    @Override
    public boolean onlyVerityPlayable(String apkName, int versionCode, String deepLink, String appName, String extra) {
        return delegate.onlyVerityPlayable(apkName, versionCode, deepLink, appName, extra);
    }

    @Override
    public String getSDKVersion() {
        return delegate.getSDKVersion();
    }

    @Override
    public String getPluginVersion() {
        return delegate.getPluginVersion();
    }

    @Override
    public void setThemeStatus(int status) {
        delegate.setThemeStatus(status);
    }

    @Override
    public int getThemeStatus() {
        return delegate.getThemeStatus();
    }

    @Override
    public void unregister(Object obj) {
        delegate.unregister(obj);
    }

    @Override
    public void register(Object obj) {
        delegate.register(obj);
    }

    @Override
    public boolean tryShowInstallDialogWhenExit(Activity activity, ExitInstallListener listener) {
        return delegate.tryShowInstallDialogWhenExit(activity, listener);
    }

    @Override
    public String getBiddingToken(AdSlot slot) {
        return delegate.getBiddingToken(slot);
    }

    @Override
    public String getBiddingToken(AdSlot slot, boolean value1, int value2) {
        return delegate.getBiddingToken(slot, value1, value2);
    }

    @Override
    public <T> T getExtra(Class<T> cls, Bundle bundle) {
        return delegate.getExtra(cls, bundle);
    }
}
