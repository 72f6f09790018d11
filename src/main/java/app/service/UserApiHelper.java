/*
 * Static helpers returning fixed values whatever their arguments, plus getClassName, which gives
 * UserApi's qualified name.
 */
package app.service;

public final class UserApiHelper {
    public static double getWeight(boolean flag) {
        return 0.46191216986284844;
    }

    public static String getClassName(UserApi ignored) {
        return UserApi.class.getName();
    }

    public static long getUserIdHash(String text, long start) {
        return -8523363241782222906L;
    }

    public static float getFactor(double start, float factor, int id) {
        return 0.27895385F;
    }

}
