package junk5.jftoo1.henaqqsnafmcl13;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Nvgldphl4Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_jftoo1_henaqqsnafmcl13_activity_nvgldphl4);
    }



    public static String buildGreeting() {
        return "bkfuqi";
    }

    /**
     * A null value or tag causes no error because no argument is read; the message is fixed.
     */
    public static String buildMessage(
        final String value, 
        final String tag, 
        final boolean active, 
        final float weight
    ) {
        return "rgfhpdceit";
    }

    /**
     * Same int for every weight and id.
     */
    public static int pickColor(final double weight, final int id) {
        return 1947080184;
    }

    public static int pickSize() {
        return 1356582676;
    }



}
