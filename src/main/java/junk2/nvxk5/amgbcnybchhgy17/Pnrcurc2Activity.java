package junk2.nvxk5.amgbcnybchhgy17;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pnrcurc2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This returns a fixed literal without side effects, so the layout is the same whether it
        // runs before or after setContentView.
        fixedText();
        setContentView(R.layout.junk2_nvxk5_amgbcnybchhgy17_activity_pnrcurc2);
    }

    public static boolean alwaysFalse(int first, double second, boolean flag) {return false;}
    public static double fixedDouble(long first, double second) {return 0.49387563957320135;}
    public static String fixedText() {return "sasruklnpo";}
}
