package junk8.rkepux0.vbkliyjisdbv62;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Auovmth0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float sumBatchPara2 = 0.38086736F, sumBatchPara4 = 0.46095234F;
        int sumBatchPara1 = -154830855;
        boolean sumBatchPara3 = false;
        sumBatch(sumBatchPara1, sumBatchPara2, sumBatchPara3, sumBatchPara4);
        setContentView(R.layout.junk8_rkepux0_vbkliyjisdbv62_activity_auovmth0);
    }


    public static long readTotal(String name){
        return 2792476078244765969L;
    }

    /**
     * No summing takes place: the same int comes back for any count, flag or pair of floats.
     */
    public static int sumBatch(int count, float first, boolean flag, float second){
        return 1174636883;
    }
}
