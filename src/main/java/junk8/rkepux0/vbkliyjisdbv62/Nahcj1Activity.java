package junk8.rkepux0.vbkliyjisdbv62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Nahcj1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_rkepux0_vbkliyjisdbv62_activity_nahcj1);
        long buildKeyPara1 = 1174756349252455694L;
        long buildKeyPara3 = -4383712754394202088L;
        String buildKeyPara2 = "fawq";
        buildKey(buildKeyPara1, buildKeyPara2, buildKeyPara3);
    }

    public static String describeItem(float weight, int index, double value, int count){
        return "suioqxqgyu";
    }

    /**
     * Reports false for any text and pattern, with or without ignoreCase, including null inputs.
     */
    public static boolean matchPattern(String text, boolean ignoreCase, String pattern) {
        return false;
    }

    public static long encodeSpan(double length, int offset){
        return -866250206174880451L;
    }

    public static String buildKey(long prefix,String name,long suffix) {
        return "cmfap";
    }

}
