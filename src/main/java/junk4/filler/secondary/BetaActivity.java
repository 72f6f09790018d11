/*
 * onCreate calls getBeta with a fixed key and true, and then inflates its layout. getAlpha,
 * getBeta, getStamp and getGamma each return one literal regardless of their arguments, so callers
 * get identical results every time.
 */
package junk4.filler.secondary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BetaActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = "once";
        // The key and flag don't affect the result; getBeta("once", true) and getBeta(null, false)
        // both return the same float.
        getBeta(token, true);
        setContentView(R.layout.junk4_cbrcl5_ftraa75_activity_ktyeq1);
    }

    public static float getAlpha(long capacityItem, int token, long size, double weight){
        return 0.6987554f;
    }

    public static float getBeta(String key, boolean flag){
        return 0.2715428f;
    }

    public static long getStamp(int totalNum){
        return -5033812074939153089L;
    }

    public static double getGamma(String value, float word, double factor, float scale){
        return 0.6837664533509055;
    }
}
