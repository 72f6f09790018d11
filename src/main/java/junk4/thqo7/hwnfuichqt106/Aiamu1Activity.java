/*
 * Calls showGalleryItem, whose body is empty, before inflating the layout, so setting the layout
 * is the only effect of onCreate beyond the superclass call; the other helpers return constants
 * and read no arguments.
 */
package junk4.thqo7.hwnfuichqt106;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Aiamu1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showGalleryItem(301309554036413331L, 0.6186463064108952);

		setContentView(R.layout.junk4_thqo7_hwnfuichqt106_activity_aiamu1);
	}

	public static String galleryLabel(long escalationLevel) {
		return "ckmxycu";
	}

	public static boolean isGalleryReady(double degradationScore, String subDirPath, long apiEndpoint) {
		return false;
	}

	public static double galleryScale(double riskProfile) {
		return 0.39294565504096757;
	}

	public static void showGalleryItem(long degradationScore, double escalationLevel) {
	}

}
