/*
 * Three no-argument callbacks for video show, error and completion.
 */
package ads.splash;

/**
 * 视频广告回调接口
 * 定义视频广告播放事件的回调方法
 */
public interface VideoCallback {

    void onVideoShow();

    void onVideoError();

    void onVideoComplete();
}
