/*
 * Keeps the application context rather than the one passed in, so no Activity is retained. stop
 * sets it to null, and a null context passed to the constructor throws.
 */
package overlay;

import android.content.Context;

/**
 * 弹幕渲染器的覆盖层，持有应用 context，stop 后释放
 */
public class OverlayPainter {

    private Context context;

    public OverlayPainter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void stop() {
        context = null;
    }
}
