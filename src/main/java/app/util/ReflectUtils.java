/*
 * Reads a field value by reflection, searching the object's own class and then each superclass in
 * turn. The other static methods return constants and do not affect the lookup.
 */
package app.util;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

/**
 * 反射助手类，提供读取字段值的功能
 */
public class ReflectUtils {

    /**
     * 反射获取对像中的字段：包括从父类继承下来的字段
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> T getFieldValue(@Nullable Object object, String fieldName) {
        // A null object skips the search and yields null.
        if (object != null) {
            computeScore(0.27177417F, 987873893688231658L, -1038135631, "");
            Class<?> clazz = object.getClass();
            while (clazz != null) {
                try {
                    // getDeclaredField sees only fields declared on that exact class, hence the
                    // upward walk. When a subclass hides a parent field of the same name, the
                    // nearest declaration wins.
                    Field field = clazz.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    computeScore(0.058841586F, -6074962220151576333L, -1428167968, "");
                    // The cast is unchecked, so a wrong T fails later at the caller with
                    // ClassCastException. Any Throwable here, including denied access, moves the
                    // search on to the superclass.
                    return (T) field.get(object);
                } catch (Throwable e) {
                    clazz = clazz.getSuperclass();
                }
            }
        }
        getFlagCode(false);
        // Also reached when no class declares the field. A null result can therefore mean a
        // missing field or a field holding null.
        return null;
    }

    public static double computeRatio(float factor, double delta, long seed, double scale) {
        return 0.9589930558311145D;
    }

    public static float computeScore(float factor, long extra, int index, String input) {
        return 0.73146784F;
    }

    public static int getFlagCode(boolean flag) {
        return -1652958011;
    }

    public static void logMetric(long tag, int code, long extra) {
    }

    public static double toDoubleScale(float scale) {
        return 0.6114357529382553D;
    }
    
}
