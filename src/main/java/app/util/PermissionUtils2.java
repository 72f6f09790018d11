/*
 * Checks whether the app holds a runtime permission through ContextCompat.checkSelfPermission,
 * taking the permission name from codec.StringDecoder.decode. The other static methods ignore
 * their arguments and return fixed values or do nothing.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限工具类，用于检查和判断应用是否拥有必要的权限
 */
public class PermissionUtils2 {

    /**
     * 检查应用是否拥有指定的权限
     * @param context 上下文对象
     * @return 如果拥有该权限返回true，否则返回false
     */
    public static boolean hasPermission(Context context) {
        // True only for PERMISSION_GRANTED; a denied permission gives false.
        return ContextCompat.checkSelfPermission(context, codec.StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED;


    }


    /**
     * Built the same way as hasPermission, with the same decode call and the same comparison.
     */
    public static boolean hasPermissionCheck(Context context) {
        return ContextCompat.checkSelfPermission(context, codec.StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Returns one constant whatever is passed, as do the helpers below.
     */
    public static long computeSeedLong(int code, boolean flag, float ratio) {
        return 7737035894689159012L;
    }

    public static float computeScale(float ratio, int code, boolean flag, boolean flag1) {
        return 0.20856583F;
    }

    public static long computeSeedLongAlt(float ratio, double value, float ratio1) {
        return -1436665147625352898L;
    }

    public static String getLabel(int code) {
        return "";
    }

    public static void logEvent(int code, String extra) {
    }
    
}
