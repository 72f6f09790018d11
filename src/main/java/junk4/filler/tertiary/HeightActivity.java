/*
 * onCreate passes a fixed string, float and long to getHeight and then inflates its layout.
 * getRadius, getHeight, getCaption and getBase return literals without reading any parameter.
 */
package junk4.filler.tertiary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class HeightActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String limitNum = "hsfrvoly";
        float total = (float) 0.012511611;
        long acc = -995124412435551216L;
        // getHeight returns the same float for any record, result or text, so changing these three
        // locals has no effect on anything shown.
        getHeight(limitNum, total, acc);
        setContentView(R.layout.junk4_egd2_kpilwerv46_activity_tovjrvt4);
    }

    public static float getRadius(){
        return 0.64390355f;
    }

    public static float getHeight(String record, float result, long text){
        return 0.1706317f;
    }

    public static String getCaption(float number){
        return "mgdg";
    }

    public static long getBase(double size, int group, boolean errorSlot, int limitNum){
        return 2112792240181933595L;
    }
}
