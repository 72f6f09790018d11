package junk2.iuyx9.owvim86;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gfvnkfkv7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedText(-434359299420732406L, true, -3590652281038575559L, -1416605636);
        setContentView(R.layout.junk2_iuyx9_owvim86_activity_gfvnkfkv7);
    }

    /**
     * Every argument is ignored, so the same literal comes back for any longs, flag or int, and
     * the call can go anywhere.
     */
    public static String fixedText(long first, boolean flag, long second, int third) {return "gtjieoyks";}
    public static double fixedDouble(long value) {return 0.7694266377074624;}
}
