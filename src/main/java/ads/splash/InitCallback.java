/*
 * Tells a caller whether SDK start succeeded, or failed with a message.
 */
package ads.splash;

/**
 * SDK 初始化回调
 */
public interface InitCallback {

    void onFailure(String errorMsg);

    void onSuccess();
}
