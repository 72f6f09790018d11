/*
 * Drives a list of LoadingStateManager objects from a Handler message on the main looper. start
 * calls onStart on each one, then posts message 0 after frameInterval. Each message calls onTick
 * on every updater and reposts itself after frameInterval - 3 ms. pause and clearAll remove the
 * pending message, so the loop stops until start is called again.
 */
package animation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public class FrameTicker {
    private ArrayList<LoadingStateManager> updaters;
    private engine.EngineConfig config;
    private Handler handler;

    public FrameTicker(engine.EngineConfig config) {
        this.config = config;
        updaters = new ArrayList<LoadingStateManager>();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // This is checked on every message, so setting paused ends the loop at the next
                // tick, without calling onPause on any updater.
                if (config.paused) {
                    removeMessages(0);
                    return;
                }
                for (LoadingStateManager updater : updaters) {
                    updater.onTick();
                }
                sendEmptyMessageDelayed(0, config.frameInterval - 3);
            }
        };
    }

    public void pause() {
        handler.removeMessages(0);
        for (LoadingStateManager updater : updaters) {
            updater.onPause();
        }
    }

    public void clearAll() {
        updaters.clear();
        handler.removeMessages(0);
    }

    public void add(LoadingStateManager updater) {
        updaters.add(updater);
    }

    public void start() {
        // With no updaters nothing is posted, so an add after a failed start needs another start.
        if (updaters.size() > 0) {
            for (LoadingStateManager updater : updaters) {
                updater.onStart();
            }
            handler.sendEmptyMessageDelayed(0, config.frameInterval);
        }
    }
}
