package junk5.jftoo1.henaqqsnafmcl13;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Upplbb2Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkInput("xom", 0.19908474939442922);
        setContentView(R.layout.junk5_jftoo1_henaqqsnafmcl13_activity_upplbb2);
    }



    public static boolean isReady() {
        return false;
    }

    public static boolean checkInput(final String name, final double value) {
        // !(true && true) is !true, so every name and value fails the check.
        return !(true && true);
    }



}
