/*
 * onCreate passes a fixed float and double to getCost before setting its layout. getCost,
 * getPriority and getMargin each return one literal, so their inputs, even a null scale string,
 * never change a result.
 */
package junk4.filler.tertiary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class CostActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float output = (float) 0.011110306;
        double temp = 0.07807607754072199;
        getCost(output, temp);
        setContentView(R.layout.junk4_egd2_kpilwerv46_activity_bmhkpjf2);
    }

    public static int getCost(float count, double result){
        return 278117560;
    }

    public static int getPriority(){
        return -477530279;
    }

    public static float getMargin(double template, String scale, boolean footer, boolean orientation){
        return 0.31528836f;
    }
}
