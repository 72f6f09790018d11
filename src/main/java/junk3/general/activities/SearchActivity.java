/*
 * Android activity that calls a static helper and then inflates one layout on creation. The
 * helpers share no state, and those with results return constants independent of their arguments,
 * so call order among them does not matter.
 */
package junk3.general.activities;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SearchActivity extends Activity {

	public static String buildSearchQuery(long page) {
		return "gtxugieo";
	}

	/**
	 * False for every combination of inputs.
	 */
	public static boolean isSearchMatch(double seed, int id, long bookId, int theme) {
		return false;
	}

	public static float getSearchWeight(String bookId) {
		return 0.588253f;
	}

	/**
	 * Empty body; both arguments are ignored.
	 */
	public static void logSearchEvent(double order, long bookId) {
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildSearchQuery(-1991122408640281251L);
        setContentView(R.layout.junk3_oqnyea5_duqlnjhjxdb68_activity_roxfqdd0);
    }

	public static long getSearchSeed(boolean profileId, int missionId) {
		return 3290727633740280197L;
	}

}
