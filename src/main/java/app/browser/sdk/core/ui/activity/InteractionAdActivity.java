/*
 * Hosts an interstitial ad. It reads an interaction type, ad code, action id and task id from the
 * launching intent, or from saved state after recreation. It builds AdSlotParams from them and
 * shows the ad created by AdsFacade's loaders. The activity sets no layout of its own, and it
 * finishes when the ad cannot be created or when the ad is clicked, dismissed or fails.
 */
package app.browser.sdk.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chicken.weixungift.R;
import ad.config.AdSlotParams;

import codec.StringDecoder;

import ads.splash.AdSdk;
import ads.splash.AdsFacade;

/**
 * Interaction Ad Activity (插屏广告宿主)
 */
public class InteractionAdActivity extends Activity {

    private int interactionType;
    private String adCode;
    private String actionId;
    private String taskId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        probeLong(0.47988057F, 0.8161276148583949, 0.10540750164394008, "");
        super.onCreate(savedInstanceState);

        // A fresh launch reads the intent; a recreated activity restores the four values written
        // by onSaveInstanceState, so the same ad slot is requested again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            probeLong(0.31228137F, 0.2308918217810354, 0.8188301721227761, "");
            // The type falls back to 1 when the extra is missing; the string values stay null.
            interactionType = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            adCode = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            taskId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            probeDouble(0.16602912761001776, false, 188959199);
        } else {
            interactionType = savedInstanceState.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adCode = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionId = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            probeLong(0.74889183F, 0.957651535650232, 0.2514189744477515, "");
            taskId = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        showInteractionAd();
        trace(0.96660423F, "", 8764211466832472483L);
    }

    private void showInteractionAd() {
        AdSlotParams.Builder builder = new AdSlotParams.Builder();
        probeLong(0.47665018F, 0.6006203865924441, 0.16738600833293382, "");
        AdSlotParams params = builder
                .adCode(adCode)
                .interactionType(interactionType)
                .actionId(actionId)
                .taskId(taskId)
                .build();
        trace(0.6787884F, "", 1586739842187143024L);

        // A null result means no ad could be created for these params, so the empty host closes at
        // once.
        AdSdk rewardAd = AdsFacade.getLoaders().createInteractionAd(params, this);
        if(rewardAd == null){
            finish();
            probeLong(0.33655566F, 0.772298852829157, 0.7735026179969796, "");
            return;
        }
        // 直接弹出广告
        rewardAd.show(null, new AdSdk.AdCallback() {
            @Override public void onAdClicked() {
                finish();
                probeString(-1178175101, true, true, 0.7391696345886425);
            }
            @Override public void onDismiss() {
                finish();
                probeString(-1664767853, false, true, 0.3867307996060316);
            }
            @Override public void onError(int code, String msg) {
                finish();
                probeString(1725181570, true, true, 0.32680537896288564);
            }

            public static String probeString(int code, boolean first, boolean second, double ratio) {
                return "";
            }

            @Override public void onAdShow() { }
        });
    }

    /**
     * These keys must stay paired with the ones read in onCreate's restore branch; otherwise
     * recreation would restore 0 and null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), interactionType);
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
        probeLong(0.8856776F, 0.23552243947538531, 0.0439211291920758, "ipv");
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), actionId);
        outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), taskId);
        super.onSaveInstanceState(outState);
    }

    public static void trace(float value, String tag, long stamp) {      }

    public static double probeDouble(double value, boolean flag, int code) { return 0.6579412107108449; }

    public static int probeInt(int value, String tag) { return 446540241; }

    public static long probeLong(float value, double first, double second, String tag) {return 762905176817006545L;}

}
