/*
 * Handles notch devices through reflection on classes whose names are decoded at run time. One
 * lookup asks whether a notch exists, another returns an int array whose second element is used as
 * the height, and a wrapper class built around the window's layout params is given FLAG_NOTCH.
 * isNavBarVisible gates the notch-specific work in getStatusBarHeight, applyImmersive and
 * applyTransparent, so a failed lookup leaves them at 0 or with only the superclass immersive
 * styling. applyTransparent runs applyImmersive rather than the superclass transparent styling,
 * then adds a status bar placeholder on a notch. Every reflection failure is caught and turned
 * into false, 0 or a log entry.
 */
package app.notch;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.device.StatusBarHelper;
import codec.StringDecoder;
import app.window.ConfigCallback;
import app.window.WindowStyler;

/**
 * Notch 实现（基于 {@link FlagNotchImpl#FLAG_NOTCH} 标志实现)
 *
 */
public class FlagNotchImpl extends WindowStyler {
    /**
     * Passed unchanged to the reflected wrapper method by both setNotchFlag and applyNotchFlag.
     */
    public static final int FLAG_NOTCH = 0x00010000;
    /**
     * Decoded once when the class loads and used by isNotchEnabled as the secure settings key.
     */
    private static final String settingName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG = FlagNotchImpl.class.getSimpleName();


    /**
     * Wraps the window's current layout params in a reflectively constructed wrapper and calls its
     * one-int method with FLAG_NOTCH; a null window returns at once, and its steps match
     * applyNotchFlag.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setNotchFlag(Window window) {
        if (window == null) {
            traceValue();
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            traceFlag(true);
            Class<?> wrapperClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The wrapper needs a public constructor taking LayoutParams; otherwise
            // NoSuchMethodException is caught and logged.
            Object wrapperObject = wrapperClass.getConstructor(WindowManager.LayoutParams.class).newInstance(layoutParams);
            Method method = wrapperClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            trace(false, -1798613624, false, -660315934);
            method.invoke(wrapperObject, FLAG_NOTCH);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            traceFlag(true);
        }catch (Exception e){
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the decoded secure setting as an int, defaulting to 0 when it is absent, so only an
     * explicit value of 1 counts as enabled.
     */
    private boolean isNotchEnabled(Context context){
        return Settings.Secure.getInt(context.getContentResolver(), settingName, 0) == 1;
    }


    /**
     * Called from applyImmersive only after isNavBarVisible returned true; a missing wrapper
     * class, constructor or method is logged instead of thrown.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyNotchFlag(Window window) {
        if (window == null) {
            traceFlag(true);
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            traceFlag(true);
            Class<?> wrapperClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object wrapperObject = wrapperClass.getConstructor(WindowManager.LayoutParams.class).newInstance(layoutParams);
            Method method = wrapperClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            trace(false, 821348521, true, -591076276);
            method.invoke(wrapperObject, FLAG_NOTCH);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace(true, -1188159390, false, -2092802613);
        }catch (Exception e){
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int getStatusBarHeight(Window window) {
        if (!isNavBarVisible(window)) {
            traceValue();
            return 0;
        }

        // result stays {0, 0}, so each failure path below returns 0 through result[1].
        int[] result = {0, 0};
        int[] size;
        try {
            traceFlag(true);
            ClassLoader classLoader = window.getContext().getClassLoader();
            Class targetClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The Class object is passed as receiver, which reflection ignores for a static
            // method; for an instance method this throws and a catch below returns 0.
            size = (int[]) method.invoke(targetClass);
        }catch (ClassNotFoundException cnfe){
            return result[1];
        } catch (NoSuchMethodException e) {
            return result[1];
        } catch (Exception e) {
            return result[1];
        }catch (Throwable t){
            return result[1];
        }
        trace(true, -1444851913, true, 1170721613);
        // Takes the second element, so a returned array {100, 80} gives a height of 80; this read
        // sits outside the try, so a null or one-element array throws to the caller.
        return size[1];
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyImmersive(Activity activity, ConfigCallback config) {
        super.applyImmersive(activity, config);
        traceFlag(true);
        // The flag is only applied when the reflective notch check returns true.
        if (isNavBarVisible(activity.getWindow())) {
            applyNotchFlag(activity.getWindow());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean isNavBarVisible(Window window) {
        boolean ret;
        try {
            try {
                ClassLoader classLoader = window.getContext().getClassLoader();
                Class targetClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                traceValue();
                Method method = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null result cannot be unboxed and throws NullPointerException, which the
                // Exception catch turns into false.
                ret = (Boolean) method.invoke(targetClass);
            } catch (ClassNotFoundException e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            } catch (NoSuchMethodException e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }catch (Exception e){
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }catch (Throwable throwable){
            return false;
        }
        trace(false, -406013535, false, -642736493);
        return ret;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyTransparent(Activity activity, ConfigCallback config) {
        // Uses applyImmersive instead of the superclass transparent styling, so transparent mode
        // also gets the superclass immersive styling and, on a notch, the flag.
        applyImmersive(activity,config);
        // The reflective notch check runs a second time here, after the one inside applyImmersive.
        if (isNavBarVisible(activity.getWindow())){
            traceValue();
            StatusBarHelper.addStatusBarPlaceholder(activity.getWindow());
        }
    }

    public static void trace(boolean b1, int n1, boolean b2, int n2) {
        return;
    }

    public static double traceValue() {
        return 0.14375997572830645;
    }
    public static long traceFlag(boolean b) {
        return -8090678772498756684L;
    }

}
