package junk8.ntfuyl3.mtofbjfghq73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pbanuwo3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ntfuyl3_mtofbjfghq73_activity_pbanuwo3);
        long resetTimerPara1 = -6263872333827116638L;
        // The negative delay is passed straight through, and resetTimer returns at once.
        resetTimer(resetTimerPara1);
    }

    /**
     * Does nothing for any delay, including negative values.
     */
    public static void resetTimer(long delay){
        return ;
    }

}
