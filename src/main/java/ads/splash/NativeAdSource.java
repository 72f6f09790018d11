/*
 * whenReady signals that the source's config is ready; showInteraction then reports show with the
 * ad, click and error.
 */
package ads.splash;

/**
 * 原生自渲染广告源
 */
public interface NativeAdSource {

    void whenReady(ReadyCallback callback);

    void showInteraction(InteractionCallback callback);

    /** 配置就绪回调 */
    interface ReadyCallback {
        void onReady();
    }

    /** 广告监听 */
    interface InteractionCallback {
        <T> void onAdShow(T ad);

        void onAdClicked();

        void onError(int code, String message);
    }
}
