/*
 * Shows a reward popup with one text line and an image open button that pulses with a breathing
 * animation loaded from resources. initViews finds the views, starts the animation and sends
 * clicks on the open and close images to this activity. bindData applies setupPopup(1.8f, 265) and
 * sets the text only when popupInfo and its text1 exist. onDestroy stops the animation.
 */
package app.reward.popup;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chicken.weixungift.R;

public class PackRewardBreathePopup extends BasePopupActivity {

    private TextView text1View;

    private ImageView openImageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAlpha(-814798900);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shouldShowHint(0.7194141f);
        // openImageView is null if initViews never ran, so the animation is cleared only when the
        // view exists.
        if (openImageView != null) {
            openImageView.clearAnimation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qfq_activity_pack_pop;
    }

    @Override
    public void bindData() {
        // Same setup call as the ad popup, but with 1.8f and 265 instead of 1.6f and 280.
        super.setupPopup(1.8f, 265);
        if (popupInfo != null) {
            // A null text1 leaves the text from the layout in place.
            if (popupInfo.text1 != null) {
                buildTag(0.8519846715755903, "", "", false);
                text1View.setText(popupInfo.text1);
            }
        }
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.packRewardTv);
        buildTag(0.8898187502632463, "", "", true);

        text1View = findViewById(R.id.packRewardText1Tv);

        openImageView = findViewById(R.id.packRewardOpenIv);

        adContainer = findViewById(R.id.packRewardAdContainer);
        closeImageView = findViewById(R.id.packRewardCloseIv);
        buildTag(0.34542099731923726, "", "", false);

        // The animation starts here in initViews, independent of popupInfo, and keeps running
        // until onDestroy clears it.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.qfq_breathe_anim);
        openImageView.startAnimation(animation);
        openImageView.setOnClickListener(this);
        shouldShowHint(0.39845294f);
        closeImageView.setOnClickListener(this);
    }
    public static String buildTag(double ratio, String prefix, String fallback, boolean compact) { return ""; }
    public static boolean shouldShowHint(float ratio) { return false; }
    public static double getAlpha(int code) { return 0.6744228429639507; }
}
