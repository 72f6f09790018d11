/*
 * Screen that inflates its layout first and only afterwards calls starRating with fixed inputs,
 * discarding its constant result; canReview always returns false.
 */
package junk.order.checkout;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ReviewActivity extends Activity {

    public static float starRating(double score, String tag) {
        return 0.18266392F;
    }
    public static boolean canReview() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_dasd9_lcdsieorvvcbgl103_activity_ptmfk2);
        double score = 0.19657383029420727;
        String tag = "yeyn";
        starRating(score, tag);
    }
}
