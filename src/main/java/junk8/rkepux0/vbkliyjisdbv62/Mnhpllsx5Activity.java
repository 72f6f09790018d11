package junk8.rkepux0.vbkliyjisdbv62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mnhpllsx5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_rkepux0_vbkliyjisdbv62_activity_mnhpllsx5);
        float fetchCountPara1 = 0.073527396F;
        // Called after setContentView, and the count it returns is dropped.
        fetchCount(fetchCountPara1);
    }

    /**
     * Constant regardless of factor.
     */
    public static long fetchCount(float factor){
        return 7948988510940896933L;
    }

    /**
     * Empty body. Force and sync change nothing.
     */
    public static void flushBuffer(double size, boolean force, long stamp, boolean sync){

    }
}
