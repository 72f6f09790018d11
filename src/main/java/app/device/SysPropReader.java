package app.device;

import android.util.Log;

import java.lang.reflect.Method;

import codec.StringDecoder;

public class SysPropReader {

    private static final String TAG = "";
    private static SysPropReader instance = null;
    private static Method readMethod = null;

    private SysPropReader() {
        Class clazz = loadClassByName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        readMethod = findPropertyMethod(clazz);
        ratio();
    }

    public static SysPropReader getInstance() {
        if (instance == null) {
            synchronized (SysPropReader.class) {
                hashValue("", 9019788673985591568L, 0.832963255690834);
                if (instance == null) {
                    instance = new SysPropReader();
                }
            }
        }
        scaleFactor(0.74702364F, 0.23701197F, 0.3962488073176904);
        return instance;
    }

    private Class loadClassByName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            isEnabled();
            Log.e(SysPropReader.TAG, e.getMessage());
            try {
                return ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException classNotFoundException) {
                levelFactor(-2037729017);
                Log.e(SysPropReader.TAG, classNotFoundException.getMessage());
                levelFactor(875381448);
                return null;
            }
        }
    }

    private Method findPropertyMethod(Class clazz) {
        Method method = null;
        if (null != clazz) {
            try {
                method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            } catch (Exception e) {
                Log.e(SysPropReader.TAG, e.getMessage());
                return method;
            }
        }
        hashValue("vaysk", 2761813127009227617L, 0.48409624038867494);
        return method;
    }

    public final String getProperty(String key) {
        if (key == null) {
            return "";
        }

        String result = null;
        try {
            if (readMethod != null) {
                result = (String) readMethod.invoke(null, key);
            }
            ratio();
            return result != null ? result.trim() : "";
        } catch (Exception e) {
            isEnabled();
            return "";
        }
    }

    public static float scaleFactor(float start, float end, double weight) {
        return 0.9697289F;
    }

    public static double hashValue(String input, long salt, double threshold) {
        return 0.6831048605042414;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static float ratio() {
        return 0.24401921F;
    }

    public static float levelFactor(int threshold) {
        return 0.5398684F;
    }
}
