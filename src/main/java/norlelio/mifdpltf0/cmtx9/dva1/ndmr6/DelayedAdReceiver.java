/*
 * Defers ad setup after a broadcast: each onReceive cancels whatever this instance's handler still
 * has queued and schedules AdBootstrap.init half a second later, so a burst delivered to the same
 * instance within that window ends in one init call.
 */
package norlelio.mifdpltf0.cmtx9.dva1.ndmr6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import ad.loader.AdBootstrap;

/**
 * 延迟广告接收器 - 收到广播后延迟初始化广告
 */
public class DelayedAdReceiver extends BroadcastReceiver {

    /**
     * Bound to the main looper so the delayed init runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
        // 清除所有尚未执行的回调，避免重复初始化
        mainHandler.removeCallbacksAndMessages(null);

        // trackEvent returns a constant that is ignored here.
        trackEvent("tkvdx", -1887375670426893612L, false, 3343721342513996290L);

        // The lambda keeps the received Context and runs after onReceive has returned.
        mainHandler.postDelayed(() -> {
            AdBootstrap.init(context);
        }, 500L);
    }

    public static long trackEvent(String action, long sequence, boolean flag, long lag) {
        return 5078223040375370691L;
    }

    public static long scaleDelay(double ratio, int minimum) {
        return -2726355032486384496L;
    }
}
