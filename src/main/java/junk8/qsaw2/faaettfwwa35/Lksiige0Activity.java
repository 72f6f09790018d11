package junk8.qsaw2.faaettfwwa35;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lksiige0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded.
        nextStamp();
        setContentView(R.layout.junk8_qsaw2_faaettfwwa35_activity_lksiige0);
    }

    /**
     * Constant. None of the four arguments matters.
     */
    public static float calcFactor(long base, int count, float scale, boolean flag){
        return 0.51509386F;
    }

    /**
     * Returns the same stamp on every call, not an increasing one.
     */
    public static long nextStamp(){
        return 3550856259476630258L;
    }
}
