/*
 * Android activity that calls a static helper and then inflates one layout on creation. Its
 * helpers read no fields and each returns a fixed value, so results never vary between calls.
 */
package junk3.reading.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class DownloadActivity extends Activity {

	public static boolean isDownloadReady() {
		return true;
	}

	public static double computeDownloadRate(boolean light, int version, float delay, int seed) {
		return 0.12215064164088729;
	}

	/**
	 * Returns a fixed negative long whatever the size inputs.
	 */
	public static long computeDownloadSize(float book, boolean bookId) {
		return -9014700528384432782L;
	}

	/**
	 * Both the flag and the id are ignored.
	 */
	public static int getDownloadCode(boolean depth, long missionId) {
		return -1523534719;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDownloadCode(false, -1806257286096762108L);
        setContentView(R.layout.junk3_swej1_fwfyf15_activity_misruf0);
    }

}
