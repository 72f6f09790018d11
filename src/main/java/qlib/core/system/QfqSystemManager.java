package qlib.core.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import qlib.core.system.battery.QfqBatteryInfo;

/**
 * Device facts for web pages: the phone's make and screen, and battery readings as they change.
 */
public class QfqSystemManager {
    private static final QfqSystemManager INSTANCE = new QfqSystemManager();

    private final List<BatteryCallback> batteryCallbacks = new ArrayList<>();
    private BroadcastReceiver batteryReceiver;

    public interface BatteryCallback {
        void onBatteryChanged(QfqBatteryInfo info);
    }

    private QfqSystemManager() {
    }

    public static QfqSystemManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getPhoneInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("brand", Build.BRAND);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
            info.put("density", metrics.density);
        }
        return info;
    }

    /**
     * The callback gets every battery change from now on, starting with the current state. The
     * receiver is registered on the application context with the first callback.
     */
    public synchronized void registerBatteryCallback(BatteryCallback callback) {
        if (callback == null || batteryCallbacks.contains(callback)) {
            return;
        }
        batteryCallbacks.add(callback);
        Context app = Utils.getApp();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        if (batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    dispatchBattery(context, intent);
                }
            };
            // The battery broadcast is sticky, so the new receiver gets the current state at once.
            app.registerReceiver(batteryReceiver, filter);
        } else {
            Intent current = app.registerReceiver(null, filter);
            if (current != null) {
                callback.onBatteryChanged(readBattery(app, current));
            }
        }
    }

    /**
     * The callback gets no battery change from now on.
     */
    public synchronized void unregisterBatteryCallback(BatteryCallback callback) {
        batteryCallbacks.remove(callback);
    }

    private void dispatchBattery(Context context, Intent intent) {
        QfqBatteryInfo info = readBattery(context, intent);
        List<BatteryCallback> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(batteryCallbacks);
        }
        for (BatteryCallback callback : callbacks) {
            callback.onBatteryChanged(info);
        }
    }

    private static QfqBatteryInfo readBattery(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        float percent = scale > 0 ? level * 100f / scale : 0f;
        int capacity = 0;
        float electric = 0f;
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (manager != null) {
            // Both properties are in micro units; Integer.MIN_VALUE means unsupported.
            int chargeCounter = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
            int currentNow = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            capacity = chargeCounter > 0 ? chargeCounter / 1000 : 0;
            electric = currentNow != Integer.MIN_VALUE ? currentNow / 1000f : 0f;
        }
        return new QfqBatteryInfo(
                intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0),
                intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
                intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
                percent,
                intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0),
                intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
                capacity,
                electric);
    }
}
