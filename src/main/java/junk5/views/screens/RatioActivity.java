/*
 * Calls calculateRatio with fixed values, then sets its content view. Neither static helper
 * touches any field.
 */
package junk5.views.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class RatioActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calculateRatio(0.2697940016259165d, -2120496556);
        setContentView(R.layout.junk5_viv6_ceixpebcsxb22_activity_rdrqrgc5);
    }

    /**
     * Gives the same double for any width or area, negative area included.
     */
    public static double calculateRatio(double width, int area) {
        return 0.32222235859008197d;
    }

    /**
     * The body is empty, so null strings are accepted without error.
     */
    public static void notifyChange(String str, boolean mergeRootHierarchy, int valueCount, String relationId) {
        // Intentionally empty
    }
}
