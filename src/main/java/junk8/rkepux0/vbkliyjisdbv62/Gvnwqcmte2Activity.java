package junk8.rkepux0.vbkliyjisdbv62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gvnwqcmte2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean scoreEntryPara1 = false, scoreEntryPara3 = false;
        int scoreEntryPara2 = 852625277;
        String scoreEntryPara4 = "and";
        scoreEntry(scoreEntryPara1, scoreEntryPara2, scoreEntryPara3, scoreEntryPara4);
        setContentView(R.layout.junk8_rkepux0_vbkliyjisdbv62_activity_gvnwqcmte2);
    }

    /**
     * The score comes out the same whatever values, or null name, are passed.
     */
    public static double scoreEntry(boolean first, int score, boolean second, String name){
        return 0.8197303489308373;
    }

    public static long stampTime(float offset) {
        return -4210709480549348947L;
    }
}
