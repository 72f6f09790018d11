/*
 * Android activity that calls a static helper before inflating one layout on creation; the helpers
 * read no state and return constants where they return anything.
 */
package junk3.reading.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ShelfActivity extends Activity {

	/**
	 * True for any depth, including NaN.
	 */
	public static boolean isShelfOpen(double depth) {
		return true;
	}

	/**
	 * Empty body; the argument is never read.
	 */
	public static void clearShelf(String frequency) {
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearShelf("dyoxhegsw");
        setContentView(R.layout.junk3_swej1_fwfyf15_activity_qvvqbgpg6);
    }

	public static int getShelfCode() {
		return -1758411598;
	}

	public static long computeShelfStamp(String id, long mark) {
		return 982853623597635098L;
	}

}
