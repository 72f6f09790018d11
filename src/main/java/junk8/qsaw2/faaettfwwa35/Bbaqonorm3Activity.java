package junk8.qsaw2.faaettfwwa35;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bbaqonorm3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String formatLabelPara1 = "mfhkastuou";
        // formatLabel returns the same string for any input, including null.
        formatLabel(formatLabelPara1);
        setContentView(R.layout.junk8_qsaw2_faaettfwwa35_activity_bbaqonorm3);
    }

    public static String formatLabel(String label){
        return "bteppye";
    }
    public static float blendAlpha(float alpha, String name, boolean first, boolean second){
        return 0.78976476F;
    }

    public static float scaleSpeed(float speed, long start, long end){
        return 0.21422303F;
    }
}
