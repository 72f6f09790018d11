/*
 * Shows a text passed in the "data" extra, spins a background image one full turn over two
 * seconds, and finishes when the spin ends. The back key is blocked, so the only way the screen
 * ends is the animation finishing.
 */
package app.pub.newcomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.main.common.base.BaseActivity;
import com.chicken.weixungift.R;

import annotation.NotNullMarker;

public class VideoRewardActivity extends BaseActivity {
    private RotateAnimation spinAnimation;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Blocking back keeps the screen up until the animation's end listener finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_activity_video_reward_temp;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean shouldAnimateTransition() {
        return true;
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no intent the text view keeps its layout content, but the animation still runs.
        if (intent != null) {
            String data = intent.getStringExtra("data");
            ((TextView)findViewById(R.id.tv_content)).setText(data);

        }

        // Pivots at half the view's width and height, so the image turns about its own centre from
        // 0 to 360 degrees.
        spinAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(2000);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing here ties the screen's lifetime to the 2000 ms spin.
                finish();
            }
        });

        findViewById(R.id.iv_anim_bg).startAnimation(spinAnimation);
    }
}
