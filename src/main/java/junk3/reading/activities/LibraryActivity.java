/*
 * Android activity that calls a static helper before inflating one layout on creation. Each helper
 * returns a constant, ignoring its arguments, and none reads or writes shared state.
 */
package junk3.reading.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class LibraryActivity extends Activity {

	public static float computeLibraryScore(String theme, boolean rank) {
		return 0.3708102f;
	}

	/**
	 * Returns a fixed negative int regardless of the three flags.
	 */
	public static int getLibraryCount(boolean weight, boolean ids, boolean chapterId) {
		return -1329375226;
	}

	public static long computeLibraryOffset(double theme, int score) {
		return -6564146367621098351L;
	}

	/**
	 * Gives the same long for any delay, including the value passed from onCreate.
	 */
	public static long computeLibraryStamp(long delay) {
		return 3328840246320105679L;
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLibraryStamp(5121412488662538125L);
        setContentView(R.layout.junk3_swej1_fwfyf15_activity_ocqwhcypb3);
    }

}
