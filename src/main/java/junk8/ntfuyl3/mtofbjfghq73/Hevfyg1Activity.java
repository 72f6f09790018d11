package junk8.ntfuyl3.mtofbjfghq73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hevfyg1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, but the body is empty, so the order has no effect.
        prepareState();
        setContentView(R.layout.junk8_ntfuyl3_mtofbjfghq73_activity_hevfyg1);
    }

    /**
     * Empty body. Any name is accepted, null included.
     */
    public static void logEvent(String name, int code, boolean flag, int extra){
    }

    public static void prepareState(){
    }
}
