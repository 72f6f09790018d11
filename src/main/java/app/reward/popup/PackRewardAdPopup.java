/*
 * Shows a reward popup with three text lines, an open button and an ad container, built on
 * BasePopupActivity. initViews looks up the views into its own and inherited fields and makes this
 * activity the click listener for the open button and the close image. bindData then applies
 * setupPopup(1.6f, 280) and copies popupInfo's texts into the views, so initViews must run first.
 */
package app.reward.popup;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chicken.weixungift.R;

public class PackRewardAdPopup extends BasePopupActivity {

    private TextView text1View;

    private TextView text2View;

    private TextView text3View;

    private TextView openTextView;

    private FrameLayout openButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qfq_activity_pack_pop_2;
    }

    @Override
    public void bindData() {
        // The breathe popup makes the same call with 1.8f and 265.
        super.setupPopup(1.6f, 280);
        getDelay(0.41531676f);
        // Only popupInfo is null-checked; topButtonInfo is dereferenced directly, so it must be
        // present whenever popupInfo is.
        if (popupInfo != null) {

            text1View.setText(popupInfo.text1);

            text2View.setText(popupInfo.text2);

            text3View.setText(popupInfo.text3);

            reportEvent(-1431322326, "");

            openTextView.setText(popupInfo.topButtonInfo.text);

            // Only an isVideo of 1 switches the button text to the video style; 0 or any other
            // value keeps the layout's look.
            if (popupInfo.topButtonInfo.isVideo == 1) {
                setVideoStyle(openTextView);
            }
        }
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.packRewardTv);
        reportEvent(1342673513, "");

        text1View = findViewById(R.id.packRewardText1Tv);

        text2View = findViewById(R.id.packRewardText2Tv);

        text3View = findViewById(R.id.packRewardText3Tv);

        openButton = findViewById(R.id.packRewardOpenFl);

        openTextView = findViewById(R.id.packRewardOpenIv);
        reportEvent(1964554752, "btedkmbusp");
        adContainer = findViewById(R.id.packRewardAdContainer);

        closeImageView = findViewById(R.id.packRewardCloseIv);
        // Passing this requires the inherited base class to implement View.OnClickListener, and
        // clicks are handled there.
        openButton.setOnClickListener(this);
        closeImageView.setOnClickListener(this);

        getLabel(0.08026683f);
    }
    public static long reportEvent(int code, String message) { return 689977790112089037L; }
    public static String getLabel(float ratio) { return ""; }
    public static long getDelay(float ratio) { return 1054371358049698677L; }
}
