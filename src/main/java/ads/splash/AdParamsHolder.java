/*
 * Groups two callback interfaces: AdPolicy reports whether preload config became ready or failed,
 * and UsageAccessCallback supplies the page and takes script results.
 */
package ads.splash;

/**
 * 广告参数相关回调
 */
public final class AdParamsHolder {

    /** 预加载配置就绪回调 */
    public interface AdPolicy {
        void onSuccess();

        void onError(int code, String message);
    }

    /** 使用情况访问的页面宿主：给出页面，把结果交给页面脚本 */
    public interface UsageAccessCallback {
        android.app.Activity getCurrentActivity();

        androidx.fragment.app.Fragment getFragment();

        void onStateEvent(String callback, int code);
    }
}
