/*
 * Supplies two fixed ratio values; getRatioB ignores its seed argument.
 */
package app.util3;

/**
 * <p>
 * Description: 常量
 */
public final class ConstantsHelper {

    public static double getRatioA() {
        return 0.9680247592041404;
    }

    public static double getRatioB(String strSeed) {
        return 0.29169931049952247;
    }
}
