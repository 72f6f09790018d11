/*
 * Sets its layout and then calls isValid with fixed strings and ints. Every static method here
 * returns a constant without reading its parameters, so the outcome is the same for any input.
 */
package junk4.filler.primary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ValidationActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_bffbw1_qqouo78_activity_qjauvhthe0);
        String length = "cgrntqfr";
        String weight = "mby";
        int entityType = -819447483;
        int count = -757616245;
        // isValid returns false for any input, null strings included, because it never
        // dereferences them; a call placed here after setContentView therefore cannot fail on bad
        // arguments.
        isValid(length, weight, entityType, count);
    }

    public static int getLimit(float item, int identity){
        return -1380006173;
    }

    public static boolean isValid(String word, String template, int limit, int value){
        return false;
    }

    public static float getWeight(int limitSize, boolean limitItem, String index, int part){
        return 0.99616504f;
    }

    public static String getLabel(long param, int base){
        return "ohfxmabvss";
    }

    public static int getCount(){
        return 1354736541;
    }

}
