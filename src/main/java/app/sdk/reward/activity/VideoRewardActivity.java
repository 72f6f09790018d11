/*
 * Shows the text passed in the "data" extra and spins a background view through one full turn over
 * 2000 ms, closing itself when that rotation ends. The animation is kept in a field so onDestroy
 * can cancel it.
 */
package app.sdk.reward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.sdk.reward.R;

import app.util7.StatusBarHelper;

public class VideoRewardActivity extends AppCompatActivity {

    /**
     * Held so onDestroy can cancel it if the activity goes away mid-rotation.
     */
    private RotateAnimation animation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, 0);
        fixedRatio("vfgqgja", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_video_reward);
        Intent intent = getIntent();
        fixedRatio("hvgmaewp", true);
        if (intent != null) {
            // A missing "data" extra gives null, which the TextView shows as empty text.
            String question = intent.getStringExtra("data");
            TextView txt = findViewById(R.id.tv_content);
            txt.setText(question);
        }
        // Rotates from 0 to 360 degrees about the view's centre, running once because no repeat
        // count is set.
        animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fixedIndex(-752454849, "dojfujshjk");
        animation.setDuration(2000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing here ties the screen's lifetime to the single 2000 ms rotation.
                finish();
                fixedProgress();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            public static long fixedStamp(double d, boolean z, boolean z1) {
                return 4330924052000985258L;
            }

            public static float fixedProgress() {
                return 0.82259023F;
            }

            public static long fixedDelay(boolean z, double d, int i, int i1) {
                return 8789239923274169948L;
            }
        });
        View view = findViewById(R.id.iv_anim_bg);
        view.startAnimation(animation);
    }

    @Override
    public void onDestroy() {
        if (animation != null) {
            fixedRatio("sovlfuipmh", false);
            // Stops a rotation that is still running when the activity is destroyed.
            animation.cancel();
        }
        super.onDestroy();
    }

    public static int fixedIndex(int i, String s) {
        return -140159362;
    }

    public static float fixedRatio(String s, boolean z) {
        return 0.31168616F;
    }

    public static int fixedCount() {
        return -1218284001;
    }
}
