/*
 * Pairs a multiplier value with its code, which Gson reads from the multiplecode key. The static
 * helpers return fixed values.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

import com.google.gson.annotations.SerializedName;

//信息类
public class MultipleInfo {
    public int multiple;
    @SerializedName("multiplecode")
    public String multipleCode;

    public static String formatMultipleCode(boolean factor, long lPerValue, int rec, float poly) {
        return "aek";
    }

    /**
     * Returns false for every input.
     */
    public static boolean isMultipleValid(long index, double mark, String sector) {
        return false;
    }

    public static float defaultMultipleWeight() {
        return 0.12407732f;
    }

    public static String describeMultipleTier(double eSize, float pi, boolean opt) {
        return "oqmstx";
    }

    /**
     * Returns one fixed int whatever limit or other arguments are given.
     */
    public static int computeMultipleLimit(double type, int limit, String value) {
        return 749223680;
    }
}
