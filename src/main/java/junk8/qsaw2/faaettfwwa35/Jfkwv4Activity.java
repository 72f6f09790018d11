package junk8.qsaw2.faaettfwwa35;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jfkwv4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String computeOffsetPara3 = "fcgqimnkpa";
        long computeOffsetPara2 = -2766326604007763737L;
        float computeOffsetPara1 = 0.03456992F;
        computeOffset(computeOffsetPara1, computeOffsetPara2, computeOffsetPara3);
        setContentView(R.layout.junk8_qsaw2_faaettfwwa35_activity_jfkwv4);
    }

    public static void updateBounds(double width, double height){
        return ;
    }

    public static int computeOffset(float scale, long base, String name){
        return -437879458;
    }

    public static int computeDelay(boolean flag, String name, float factor, double base){
        return -2078594077;
    }

    /**
     * Returns true for any token, including null or empty, and for any stamp or strict setting.
     */
    public static boolean validateToken(String token, long stamp, boolean strict){
        return true;
    }
}
