/*
 * Android activity that inflates one layout on creation; its static string helpers return fixed
 * literals whatever string they are given, including null.
 */
package junk3.reading.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BookmarkActivity extends Activity {

	public static String getBookmarkLabel(String delay) {
		return "podpqqda";
	}

	public static String buildBookmarkKey(String light) {
		return "hhkbcxo";
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBookmarkLabel("trvalv");
        setContentView(R.layout.junk3_swej1_fwfyf15_activity_bmavofeu2);
    }

	/**
	 * Empty body; neither argument is read.
	 */
	public static void saveBookmark(String theme, boolean index) {
	}

}
