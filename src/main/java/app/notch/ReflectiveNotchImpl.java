/*
 * Detects a notch by loading a class and calling its one-int method with 32, both named by decoded
 * strings, and returns the status bar helper's height only when that call returns true. The loaded
 * class and method are stored in fields, but every isNavBarVisible call looks them up again and
 * overwrites them. applyTransparent adds a status bar placeholder after the superclass transparent
 * styling when a notch is found, and applyLight routes through it. applyImmersive and
 * applyFullscreen only defer to the superclass.
 */
package app.notch;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import app.device.StatusBarHelper;
import codec.StringDecoder;
import app.window.ConfigCallback;
import app.window.WindowStyler;

/**
 * Notch 实现（基于反射{@link ReflectiveNotchImpl#hasNotchMethod} 实现)
 *
 */
public class ReflectiveNotchImpl extends WindowStyler {

    private static final String EMPTY = "";
    /**
     * Reassigned on each isNavBarVisible call; if a later lookup fails partway, the value from the
     * last successful lookup stays.
     */
    private Method hasNotchMethod;
    private Class targetClass;

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int getStatusBarHeight(Window window) {
        if (!isNavBarVisible(window)) {
            traceId();
            return 0;
        }
        return StatusBarHelper.getStatusBarHeight(window.getContext());
    }

    @Override
    public void applyImmersive(Activity activity, ConfigCallback config) {
        super.applyImmersive(activity, config);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean isNavBarVisible(Window window) {
        boolean hasNotch = false;
        if (window == null) {
            return false;
        }
        traceId();
        ClassLoader classLoader = window.getContext().getClassLoader();
        try {
            // The class is resolved through the window context's class loader, so it must be
            // visible to that loader.
            targetClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hasNotchMethod = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            // The Class object is the receiver, which only works for a static method; any failure,
            // including a null result that cannot be unboxed, is caught below as no notch.
            hasNotch = (boolean) hasNotchMethod.invoke(targetClass, 32);
        }catch (Throwable throwable){
            return false;
        }
        traceId();
        return hasNotch;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyTransparent(Activity activity, ConfigCallback config) {
        super.applyTransparent(activity, config);
        if (isNavBarVisible(activity.getWindow())){
            isFlagSet(-1881878832019948114L);
            StatusBarHelper.addStatusBarPlaceholder(activity.getWindow());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyLight(Activity activity, ConfigCallback config) {
        // Light mode reuses the transparent path, so it gets the superclass transparent styling
        // and, on a notch, the placeholder.
        applyTransparent(activity, config);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyFullscreen(Activity activity, ConfigCallback config) {
        super.applyFullscreen(activity, config);
        traceId();
    }

    public static int traceId() {
        return 1838694294;
    }

    public static void trace(String name, boolean check) {
        return;
    }
    public static boolean isFlagSet(long flag) {
        return false;
    }

}
