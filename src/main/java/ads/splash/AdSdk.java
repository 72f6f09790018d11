/*
 * An interstitial is shown into a container the caller supplies and reports through AdCallback on
 * the main thread; destroy ends it.
 */
package ads.splash;

import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * 插屏弹窗广告接口
 */
public interface AdSdk {

    void show(ViewGroup container, @NonNull AdCallback callback);

    void destroy();

    /** 广告监听 */
    interface AdCallback {
        @MainThread void onAdShow();
        @MainThread void onAdClicked();
        @MainThread void onDismiss();
        @MainThread void onError(int code, String message);
    }
}
