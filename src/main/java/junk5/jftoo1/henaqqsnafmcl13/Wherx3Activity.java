package junk5.jftoo1.henaqqsnafmcl13;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Wherx3Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeStamp(0.2425245F, false, -2672252306172183996L);
        setContentView(R.layout.junk5_jftoo1_henaqqsnafmcl13_activity_wherx3);
    }



    /**
     * The stamp is a fixed long; ratio, flag and seed never change it.
     */
    public static long computeStamp(
        final float ratio, 
        final boolean flag, 
        final long seed
    ) {
        return -6677223207334780979L;
    }



}
