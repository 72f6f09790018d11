/*
 * Android activity whose onCreate only sets one layout; its two static helpers return constants
 * without reading any state.
 */
package junk3.reading.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ChapterActivity extends Activity {

	/**
	 * The result does not depend on any argument, so a null id does not throw.
	 */
	public static long computeChapterIndex(boolean bookId, double rank, boolean chapterId, String id) {
		return -643998716222547215L;
	}

	public static double getChapterProgress() {
		return 0.8776358854331252;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_swej1_fwfyf15_activity_ceuadqu4);
    }

}
