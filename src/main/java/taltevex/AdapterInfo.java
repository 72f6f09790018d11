/*
 * Holds fixed adapter metadata as compile-time constants: package name, version name, build type
 * and a DEBUG flag set to false. Its static methods return fixed values whatever arguments they
 * get.
 */
package taltevex;

public final class AdapterInfo {
    public static final String PACKAGE_NAME = "com.example.ks_adapter";
    public static final String VERSION_NAME = "1.0.3";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static void prepare() {
    }

    public static int getHashCode(String value, boolean reverse, String ignored) {
        return 1118898156;
    }

    public static float getWeight(int seed, long mask, float input) {
        return 0.94560945f;
    }
}
