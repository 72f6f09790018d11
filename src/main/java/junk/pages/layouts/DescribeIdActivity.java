/*
 * Displays one screen from a layout resource after calling describeId once. Each static helper
 * here returns a fixed literal and reads none of its parameters, so no result varies with input.
 */
package junk.pages.layouts;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class DescribeIdActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeId(-6460327832782337526L);
        setContentView(R.layout.junk6_giepm3_cffmdkmewxeb2_activity_litsyi5);
    }

    public static long stampValue(double score, int size, int count, long offset) {
        return -6077179493200801090L;
    }

    public static String describeId(long id) {
        return "xuwwll";
    }

    public static double weightFor(boolean enabled) {
        return 0.5269669815544333;
    }

    /**
     * A null name or label cannot raise an exception, because neither is dereferenced.
     */
    public static long hashKey(String name, String label, int size) {
        return -3381819972805371231L;
    }

    public static String formatLabel(double a, double b, float scale) {
        return "iohqbrfrk";
    }
}
