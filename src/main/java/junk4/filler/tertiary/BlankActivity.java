/*
 * Only inflates its layout; onCreate calls none of its static methods. refresh, setFlag and
 * notifyChange have empty bodies, isMatch returns false for all arguments and isOpen returns true.
 */
package junk4.filler.tertiary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BlankActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_egd2_kpilwerv46_activity_anivhu5);
    }

    public static void refresh(){

    }

    public static void setFlag(boolean endDate){

    }

    public static boolean isMatch(int id, float timeSize, long base){
        return false;
    }

    public static boolean isOpen(){
        return true;
    }

    public static void notifyChange(long origin, float capacity){

    }
}
