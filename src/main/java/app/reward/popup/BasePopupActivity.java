package app.reward.popup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ad.info.AdDetailInfo;
import app.core.ads.manager.AdManager2;
import app.util7.DisplayUtils;

/**
 * Base of the gift-pack popups. It sets the subclass layout, lets the subclass find its views and
 * bind the popup info passed in the intent, shows a feed ad in the ad container, and closes on
 * the close or open button.
 */
public abstract class BasePopupActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String EXTRA_POPUP_INFO = "popupInfo";

    /** Read from the intent; null when the starter passes none. */
    public AdDetailInfo popupInfo;

    public TextView titleView;

    public FrameLayout adContainer;

    public ImageView closeImageView;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void bindData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        popupInfo = (AdDetailInfo) getIntent().getSerializableExtra(EXTRA_POPUP_INFO);
        initViews();
        bindData();
    }

    /**
     * Shows the title and sizes the ad container widthDp wide with the given width-to-height
     * ratio, then loads the popup's feed ad into it.
     */
    public void setupPopup(float ratio, int widthDp) {
        if (popupInfo == null) {
            return;
        }
        if (titleView != null && popupInfo.title != null) {
            titleView.setText(popupInfo.title);
        }
        if (adContainer != null && !TextUtils.isEmpty(popupInfo.adCode)) {
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            params.width = DisplayUtils.dpToPx(this, widthDp);
            params.height = (int) (params.width / ratio);
            adContainer.setLayoutParams(params);
            AdManager2.loadFeed(this, adContainer, popupInfo.adCode, null);
        }
    }

    /**
     * Marks the open button as one that plays a video before the reward.
     */
    public void setVideoStyle(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_media_play, 0, 0, 0);
    }

    /**
     * The close button closes the popup; the open button accepts it and closes it.
     */
    @Override
    public void onClick(View v) {
        if (v != closeImageView) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
