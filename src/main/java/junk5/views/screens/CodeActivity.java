/*
 * Shows one screen: onCreate calls computeCode with fixed arguments, then inflates its layout.
 * Neither static helper reads or writes shared state.
 */
package junk5.views.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class CodeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeCode(0.95933187f, 0.7746324797859879d, true, 0.5044603530629048d);
        setContentView(R.layout.junk5_viv6_ceixpebcsxb22_activity_cyadpybtm6);
    }

    /**
     * Returns the same int for every combination of arguments, so the literals passed from
     * onCreate cannot change the result.
     */
    public static int computeCode(float mirrorClass, double animationLevels, boolean validateCognitively, double coefficient) {
        return 129624757;
    }

    /**
     * Has no body, so a call leaves every state unchanged whatever j and d hold.
     */
    public static void applyOffset(double j, float d) {
        // Intentionally empty
    }

}
