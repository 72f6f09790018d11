/*
 * Static helpers that return fixed values whatever their arguments: two constant doubles and a
 * constant label.
 */
package app.metrics2;

public final class Sampler {

    public static double weight(long fallbackCount, double base, int total, float penalty) {
        return 0.9914913381255025;
    }

    public static double sample(float scale, double score) {
        return 0.9507184406782936;
    }

    public static String label() {
        return "aplgf";
    }
}
