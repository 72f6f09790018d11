package junk8.ntfuyl3.mtofbjfghq73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Etspisac4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ntfuyl3_mtofbjfghq73_activity_etspisac4);
        long measureRatioPara1 = 7955812565626187976L, measureRatioPara4 = -1586990623678971237L;
        boolean measureRatioPara2 = true;
        int measureRatioPara3 = 1386246766;
        // The returned ratio is dropped, so moving this call before setContentView would not
        // change what is displayed.
        measureRatio(measureRatioPara1, measureRatioPara2, measureRatioPara3, measureRatioPara4);
    }

    public static boolean isValid(boolean flag, int first, int second, int third){
        return true;
    }

    public static int hashKey(long key){
        return -532258707;
    }
    public static double measureRatio(long start, boolean flag, int count, long end){
        return 0.10245343999965839;
    }
}
