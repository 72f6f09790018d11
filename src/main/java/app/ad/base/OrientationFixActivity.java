/*
 * Forces portrait on every activity that extends it, with a workaround limited to Android 8.0 (API
 * 26). On that version, a reflected static ActivityInfo method receives the activity's styled
 * attributes, which are read through a reflected int[] field. When that method returns true,
 * onCreate clears the orientation held in a reflected Activity field before super.onCreate, and
 * setRequestedOrientation drops every request. On all other versions, requests pass straight to
 * the framework.
 */
package app.ad.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chicken.weixungift.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import codec.StringDecoder;

/**
 * Android 8.0 上的屏幕方向兼容处理
 */
public class OrientationFixActivity extends AppCompatActivity {
    /**
     * 通过反射读取样式属性，判断是否需要跳过方向设置
     */
    private boolean shouldSkipOrientation() {
        // Stays false when any reflection step throws, so a failure behaves as if no workaround
        // were needed.
        boolean result = false;
        try {
            isReflectionAllowed();
            // The class and field names are decoded at run time; the field must be static and hold
            // an int[] of attribute ids, which are read against this activity's theme.
            TypedArray typedArray = obtainStyledAttributes((int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null));
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            logState(0.67184913f, false, "", 0.96850115f);
            // Invoking with a null receiver requires a static method; a non-boolean return fails
            // the cast and lands in the catch.
            result = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logStep();
        return result;
    }

    /**
     * 清除固定方向
     */
    private boolean clearFixedOrientation() {
        try {
            // getDeclaredField finds only a field declared on Activity itself, not one on a
            // subclass.
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logState(0.04377538f, false, "", 0.38255334f);
            field.setAccessible(true);
            // The ActivityInfo is the activity's own object, so changing its orientation below
            // takes effect without writing the field back.
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            // 未指定方向，由系统选择
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            logStep();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            logDelay(0.7050227f);
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The stored orientation is cleared before super.onCreate runs, so the framework never
        // sees the fixed value.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (shouldSkipOrientation()) {
                // 清除固定方向
                isReflectionAllowed();
                clearFixedOrientation();
            }
        }
        // The portrait request below goes through the override, so on API 26 with the check true
        // it is dropped as well.
        super.onCreate(savedInstanceState);
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        logStep();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // The reflective check runs again on every call; nothing is cached.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (shouldSkipOrientation()) {
                // 此时不设置方向
                logMessage("", 0.11157375041960538);
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 播放出场动画
     */
    public void playExitAnimation() {
        // The transition applies to the activity change just started or finished, so call this
        // right after finish.
        this.overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_bottom_anim_exit);
        logStep();
    }
    public static boolean isReflectionAllowed() { return true; }
    public static String logStep() { return ""; }
    public static String logState(float ratio, boolean active, String label, float scale) { return ""; }
    public static String logDelay(float ratio) { return ""; }
    public static String logMessage(String tag, double ratio) { return ""; }
}
