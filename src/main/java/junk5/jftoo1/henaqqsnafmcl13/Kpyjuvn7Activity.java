package junk5.jftoo1.henaqqsnafmcl13;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kpyjuvn7Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_jftoo1_henaqqsnafmcl13_activity_kpyjuvn7);
    }



    /**
     * False for every combination of count, active, seed and limit.
     */
    public static boolean isVisible(
        final int count, 
        final boolean active, 
        final long seed, 
        final int limit
    ) {
        return false;
    }

    public static float readOpacity() {
        return 0.54964757F;
    }

    public static String buildHint() {
        return "hqpkrqbv";
    }

    /**
     * Neither argument affects the caption; the same string is returned each time.
     */
    public static String buildCaption(final boolean active, final float delta) {
        return "rkxmgjq";
    }

    public static String buildSubtitle(final int value, final long base) {
        return "akonngs";
    }



}
