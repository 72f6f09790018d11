package junk5.ffy2.llltvallm44;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Oamyj0Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The returned offset is not kept; the call reads and changes nothing, so it may sit
		// before or after the layout is set.
		computeOffset(0.6421313181387354, "yjso", false, 7814102179974906955L);
        setContentView(R.layout.junk5_ffy2_llltvallm44_activity_oamyj0);
    }



    /**
     * Same int for every combination of the three flags.
     */
    public static int pickIndex(
        final boolean enabled, 
        final boolean flag, 
        final boolean active
    ) {
        return 882315370;
    }

    public static int computeOffset(
        final double factor, 
        final String label, 
        final boolean enabled, 
        final long value
    ) {
        return -694445815;
    }

    public static long readCounter(
        final double ratio, 
        final boolean enabled, 
        final String text
    ) {
        return 2679982361515973197L;
    }



}
