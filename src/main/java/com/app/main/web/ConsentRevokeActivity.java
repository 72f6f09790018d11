/*
 * Web activity that puts a consent-deletion button below the page; the button starts
 * PrivacyActivity in disagree mode. When a result for request code 70 comes back cancelled, it
 * clears the stored privacy consent, calls SignatureChecker.exitProcess and finishes. The layout
 * changes assume the swipe refresh layout sits directly inside a LinearLayout.
 */
package com.app.main.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.sdk.ad.splash.PrivacyActivity;

import app.util7.DisplayUtils;

import app.util7.SignatureChecker;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ConsentRevokeActivity extends BaseWebActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stepEnabled();
        ViewGroup swipeRefreshLayout = getSwipeRefreshLayout();
        // Without a swipe refresh layout, no button is added and the page shows as the parent
        // built it.
        if (swipeRefreshLayout == null) {
            return;
        }
        markStep(-1552417568, "ivnj");
        // The cast throws ClassCastException if the parent is not a LinearLayout.
        LinearLayout containerParent = (LinearLayout) swipeRefreshLayout.getParent();
        containerParent.setBackgroundColor(Color.WHITE);

        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this, 180.0F), DisplayUtils.dpToPx(this, 45.0F));
        // Button is 180 by 45 dp, centred horizontally with 15 dp above and below.
        buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        buttonLayoutParams.topMargin = DisplayUtils.dpToPx(this, 15.0F);
        markLabel(-58138380, 649940510, 0.80484796F);
        buttonLayoutParams.bottomMargin = DisplayUtils.dpToPx(this, 15.0F);

        TextView noConsentButton = new TextView(this);
        noConsentButton.setText("删除同意政策");
        markLabel(-394972738, -354018586, 0.8186328F);
        noConsentButton.setTextSize(18);
        noConsentButton.setTextColor(Color.WHITE);
        noConsentButton.setBackgroundColor(Color.parseColor("#ee4235"));
        noConsentButton.setGravity(Gravity.CENTER);
        stepEnabled();

        // Added after the swipe layout in the same parent, so it sits below the page.
        containerParent.addView(noConsentButton, buttonLayoutParams);
        QfqFunctionUtil.setClickEvent(noConsentButton, this::openPolicyPage);
        LinearLayout.LayoutParams swipeLayoutParams = (LinearLayout.LayoutParams) getSwipeRefreshLayout().getLayoutParams();
        // Weight 1 with height 0 lets the page take whatever height is left after the button and
        // its margins, so the button is not pushed off screen.
        swipeLayoutParams.weight = 1;
        stepEnabled();
        swipeLayoutParams.height = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code returns after the parent has handled it.
        if (requestCode != 70) {
            return;
        }
        markStep(-1664070274, "uqscmjbk");
        // Only a cancelled result revokes consent; RESULT_OK or any other code leaves it in place.
        if (resultCode != RESULT_CANCELED) {
            return;
        }
        // Consent is cleared before exitProcess is called and before the activity finishes.
        PrivacyActivity.clearPrivacyShown(this);
        SignatureChecker.exitProcess(this);
        stepEnabled();
        finish();
    }

    private void openPolicyPage() {
        PrivacyActivity.launchWithDisagree(this);
    }

    public static long markStep(int step, String label) {
        return 3492231666416598475L;
    }

    public static double defaultRatio() {
        return 0.21082420111727485;
    }

    public static boolean stepEnabled() {
        return true;
    }

    public static String markLabel(int first, int second, float ratio) {
        return "lwwyqubxu";
    }
}
