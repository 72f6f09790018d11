/*
 * Wraps one main-looper Handler, so tasks run on the main thread and can be cancelled as a group.
 */
package ad.loader;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程延时任务队列，cancel(null) 取消本队列中所有未执行的任务
 */
public class HandlerQueue {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        if (task == null) {
            // A null token clears only this handler's messages, not those of other handlers on the
            // main looper.
            handler.removeCallbacksAndMessages(null);
        } else {
            handler.removeCallbacks(task);
        }
    }
}
