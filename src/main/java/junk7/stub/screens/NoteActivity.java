/*
 * Screen that sets a fixed layout and then calls emitNote. Of the five static helpers, warmUp and
 * emitNote execute no statements, and the other three return constants regardless of input.
 */
package junk7.stub.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class NoteActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_mqgd3_nhatoitbyk29_activity_nisqtffl4);
        emitNote(0.5700470083519172, -1122479392, "jcftwbxodr", true);
    }
    public static void warmUp(double d, double e) {
    }
    public static boolean confirmMode(float f, boolean flag) {
        return true;
    }
    /**
     * Returns the same float for every f, NaN and infinities included.
     */
    public static float clampValue(float f) {
        return 0.78285253F;
    }
    public static void emitNote(double d, int i, String s, boolean flag) {
    }
    public static boolean matchText(float f, float g, String s) {
        return false;
    }
}
