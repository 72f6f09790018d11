/*
 * Android activity that calls a static helper and then inflates one layout on creation; its
 * helpers keep no state and return fixed values regardless of input.
 */
package junk3.reading.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ReaderActivity extends Activity {

	public static double computeReaderSpeed(String light, double missionId) {
		return 0.7581982251741837;
	}

	/**
	 * Empty body; the page and the text are ignored.
	 */
	public static void logReaderEvent(long page, String building) {
	}

	public static double computeReaderBrightness(String weight) {
		return 0.9950112745888157;
	}

	/**
	 * Returns a fixed literal for any float, including NaN.
	 */
	public static String getReaderLabel(float chapterId) {
		return "ahumua";
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getReaderLabel(0.35984904f);
        setContentView(R.layout.junk3_swej1_fwfyf15_activity_fyymrn1);
    }

}
