/*
 * An Android screen that calls stepCount with fixed arguments during creation, throws away its int
 * result, and then shows its layout; depthValue is not called here and returns a constant.
 */
package junk5.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class StepActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stepCount(0.96035254f, 0.1397555581015566, 0.6276343f, 5098201628973150201l);
        setContentView(R.layout.junk5_neerpe9_lkcfttiafgte91_activity_wxroancel3);
    }

    public static float depthValue(long amount, String text, long stamp, long limit) {
        return 0.39114195f;
    }

    public static int stepCount(float factor, double ratio, float scale, long amount) {
        return -410922917;
    }

}
