/*
 * Shows a full-screen warning built from an integer code and a detail string, reports it as an
 * analytics event, and can place an interstitial ad in the layout. Each public static opener
 * funnels through launch(), which packs the flags, detail, code and a stored device identifier
 * into intent extras that onCreate reads back. While an instance lives it is registered for
 * application lifecycle callbacks, so creating any other activity reopens the warning with code 7.
 * When the feedback flag is set, finishing the screen starts another activity and then ends the
 * app's processes.
 */
package app.riskwarning;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.browser.BrowserActivity;
import app.ad.base.OrientationFixActivity;
import ad.config.AdSlotParams;
import com.chicken.weixungift.R;

import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import app.coin.ApiUrls;
import app.util7.DisplayUtils;

import codec.StringDecoder;

import ad.init.AdManager2;

import ads.splash.InterstitialAd;
import ads.splash.AdsFacade;

import app.analytics.AdSdk;
import app.analytics.SensorsTracker;

public class RiskWarningActivity extends OrientationFixActivity implements Application.ActivityLifecycleCallbacks {

    /**
     * Falls back to a fixed string in onCreate when the intent supplies none or an empty one.
     */
    private String tip;
    private String detail;
    private int code;
    /**
     * Defaults to true both here and in onCreate's extra lookup, so a missing extra still shows
     * the ad.
     */
    private boolean showAd = true;
    /**
     * Controls two things: whether the feedback view is visible, and whether finish() goes on to
     * end the app's processes.
     */
    private boolean showFeedback;

    /**
     * Codes carried in the intent; describe() maps each to a label, and code 0 makes onCreate
     * finish at once.
     */
    private static final int SCREEN_ONE = 1;
    private static final int SCREEN_TWO = 2;
    private static final int SCREEN_THREE = 3;
    private static final int SCREEN_FOUR = 4;
    private static final int SCREEN_FIVE = 5;
    private static final int SCREEN_SEVEN = 7;
    private static final int SCREEN_EIGHT = 8;
    private static final int SCREEN_NINE = 9;
    private static final int SCREEN_TEN = 10;
    private static final int SCREEN_ELEVEN = 11;

    public RiskWarningActivity() {
        RiskWarningActivity.isAllowed(true,"");
        // onCreate overwrites this from the intent with a default of true, so the constructor
        // value only matters before onCreate runs.
        showFeedback = true;
    }

    private static void launch(Context ctx,boolean v,String dt,int c,boolean fb)
    {
        // A null context starts nothing and the call returns silently.
        if(ctx==null) {RiskWarningActivity.isAllowed(false,"");return;}
        Intent it = new Intent(ctx, RiskWarningActivity.class);
        // A non-Activity context such as the application context has no task to start into, so the
        // new-task flag is required or startActivity fails.
        if(!(ctx instanceof Activity)) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RiskWarningActivity.ratio(-8402177661668130159L);
        it.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),v);
        it.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),dt);
        // The extra keys come from StringDecoder calls and must match the keys onCreate reads, or
        // the screen falls back to its defaults.
        it.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),c);
        // Persistent per-install identifier, created on first launch
        String uu = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{},new byte[]{}));
        RiskWarningActivity.offset(true,1106062457165319785L,-610450804);
        // An empty result, whether absent or stored as an empty string, generates a new random
        // UUID and saves it, so later launches reuse that value.
        if(TextUtils.isEmpty(uu)) {uu= UUID.randomUUID().toString();MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{},new byte[]{}),uu);}
        RiskWarningActivity.weight("",true,"");
        it.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), uu);
        it.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),fb);
        ctx.startActivity(it);
    }

    /**
     * The only opener that passes false for feedback, so finishing this screen neither hides
     * nothing nor ends the app's processes.
     */
    public static void open(Context context) {

        RiskWarningActivity.launch(context, false, StringDecoder.decode(new byte[]{},new byte[]{}), SCREEN_TEN, false);
        RiskWarningActivity.isAllowed(false,"");
    }

    public static void openLevel1(Context context) {

        // Level 1 is the only level opener that passes true as the first flag; every other opener
        // here passes false.
        RiskWarningActivity.launchLevel(context, true, null, SCREEN_ONE);
        RiskWarningActivity.isAllowed(true,"");
    }

    public static void openLevel2(Context context) {

        RiskWarningActivity.launchLevel(context, false, null, SCREEN_TWO);
        RiskWarningActivity.weight("",true,"");
    }

    public static void openLevel3(Context context) {

        RiskWarningActivity.launchLevel(context, false, null, SCREEN_THREE);
        RiskWarningActivity.weight("",true,"");
    }

    public static void openLevel4(Context context) {

        RiskWarningActivity.launchLevel(context, false, null, SCREEN_FOUR);
        RiskWarningActivity.offset(true,951900647095789868L,1380741109);
    }

    public static void openLevel5(Context context) {

        RiskWarningActivity.launchLevel(context, false, null, SCREEN_FIVE);
        RiskWarningActivity.weight("",false,"");
    }

    public static void openLevel7(Context context) {

        // Also the code used when onActivityCreated reopens the warning.
        RiskWarningActivity.launchLevel(context, false, null, SCREEN_SEVEN);
    }

    public static void openLevel8(Context context) {

        RiskWarningActivity.launchLevel(context, false, null, SCREEN_EIGHT);
        RiskWarningActivity.offset(true,-5189043382174959834L,-95958565);
    }

    public static void openLevel9(Context context) {

        RiskWarningActivity.launchLevel(context, false, StringDecoder.decode(new byte[]{},new byte[]{}), SCREEN_NINE);
        RiskWarningActivity.offset(true,-3639115564654560161L,-650753736);
    }

    public static void openLevel11(Context context) {

        // Code 11 has no case in describe(), so its label is null.
        RiskWarningActivity.launchLevel(context, false, StringDecoder.decode(new byte[]{},new byte[]{}), SCREEN_ELEVEN);
        RiskWarningActivity.weight("",false,"");
    }

    public static void openLevel11Quiet(Context context) {

        RiskWarningActivity.launchLevel(context, false, StringDecoder.decode(new byte[]{}, new byte[]{}), SCREEN_ELEVEN);
        RiskWarningActivity.offset(false,4235829300325714443L,1364888610);
    }

    /**
     * Forces the feedback flag to true, so every screen opened through a level opener ends the app
     * when finished.
     */
    private static void launchLevel(Context ctx,boolean v,String dt,int c) {
        RiskWarningActivity.launch( ctx,  v,dt, c, true);
    }

    /**
     * Returns the label for a known code; any other value, such as 0, 6 or 11, reaches the default
     * branch and yields null.
     */
    private String describe(int t) {
        switch (t) {
            case SCREEN_ONE:
                RiskWarningActivity.weight ("",false,"");
                return StringDecoder.decode(new byte[]{},new byte[]{});
            case SCREEN_TWO:
                return StringDecoder.decode(new byte[]{},new byte[]{});
            case SCREEN_THREE:
                return StringDecoder.decode(new byte[]{},new byte[]{});
            case SCREEN_FOUR:
                RiskWarningActivity.isAllowed(false,"");
                return StringDecoder.decode(new byte[]{},new byte[]{});
            case SCREEN_FIVE:
                return StringDecoder.decode(new byte[]{},new byte[]{});
            case SCREEN_SEVEN:
                RiskWarningActivity.ratio(-647105055866966969L);
                return StringDecoder.decode(new byte[]{},new byte[]{});
            case SCREEN_EIGHT:
                return StringDecoder.decode(new byte[]{},new byte[]{});
            case SCREEN_NINE:
                return StringDecoder.decode(new byte[]{},new byte[]{});
            case SCREEN_TEN:
                RiskWarningActivity.weight("",false,"");
                return StringDecoder.decode(new byte[]{},new byte[]{});
            default:
                return null;
        }
    }


    @Override
    public void finish() {
        // The parent finish runs first, so the activity is already finishing even when the
        // process-ending branch follows.
        super.finish();
        RiskWarningActivity.weight("",true,"");
        // Leave to the launcher, then terminate all of the app's processes
        if(showFeedback){
            Intent it = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
            it.addCategory(StringDecoder.decode(new byte[]{},new byte[]{}));
            // Clear-top combined with new-task lets the start work from this finishing activity
            // without stacking onto its task.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
            RiskWarningActivity.ratio(422337675233479236L);
            ActivityManager am = getSystemService(ActivityManager.class);
            if(am!= null){
                // Kills each listed pid in turn, which can include this app's own process. In that
                // case System.exit may never be reached.
                List<ActivityManager.RunningAppProcessInfo> list =am.getRunningAppProcesses();
                if(list!=null && !list.isEmpty()){
                   RiskWarningActivity.isAllowed(true,"");
                    for (ActivityManager.RunningAppProcessInfo processInfo : list) {
                        android.os.Process.killProcess(processInfo.pid);
                    }
                }
            }
            RiskWarningActivity.ratio(3520710079994150849L);
            // Exits the runtime when the loop did not already end this process, for example when
            // the manager or the list is null.
            System.exit(0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RiskWarningActivity.offset(true,-5522202807884544684L,-729075644);
        setContentView(R.layout.qfq_activity_risk);
        Intent it =getIntent();
        // Without an intent every field keeps its initial value, so code stays 0 and the screen
        // finishes straight away below.
        if(it!=null)
        {
            RiskWarningActivity.weight("",true,"");
            showAd = it.getBooleanExtra(StringDecoder.decode(new byte[]{},new byte[]{}), true);
            tip = it.getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
            detail = it.getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
            code = it.getIntExtra(StringDecoder.decode(new byte[]{},new byte[]{}),0);
            RiskWarningActivity.ratio(-9192732134358525158L);
            showFeedback = it.getBooleanExtra(StringDecoder.decode(new byte[]{},new byte[]{}), true);
        }
        if(TextUtils.isEmpty(tip)){
            tip = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        RiskWarningActivity.offset(false,6387555231180765618L,-522449811);
        JSONObject json = new JSONObject();
        try {
            // The identifier is read again from MMKV instead of from the intent extra that launch
            // added.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{},new byte[]{})));
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}),detail);
            RiskWarningActivity.weight("",true,"");
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}),code);
            // JSONObject.put with a null value removes the key, so for code 11 the event carries
            // no label field.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}),describe(code));

        }catch (Exception e){
        }
        SensorsTracker.trackWithoutSync(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        RiskWarningActivity.weight("",true,"");
        findViewById(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden finish(), so with feedback enabled this tap ends the
                // app.
                finish();
                RiskWarningActivity.alwaysTrueWith(0.6182894085723216,7607423197183411520L,"jar");
            }
        });
        RiskWarningActivity.weight("",false,"");
        ((TextView)findViewById(R.id.tv_tips)).setText(tip);
        if(showAd){
            RiskWarningActivity.offset(true,-4896831068876443779L,-423878044);
            // The ad slot is the screen width minus 76dp; on a 1080px screen at density 3 that is
            // 1080 − 228 = 852px, with height 0 passed.
            int adWidth = DisplayUtils.getScreenWidth(this)- DisplayUtils.dpToPx(this,76f);
            AdSlotParams params = new AdSlotParams.Builder().adCode(StringDecoder.decode(new byte[]{},new byte[]{})).adViewAcceptedSize(adWidth, 0)
                    .userId(AdSdk.getDeviceId()).build();
            RiskWarningActivity.weight("",false,"");
            InterstitialAd interstitialAd = AdsFacade.getLoaders().createInterstitialAdDefault(params, this);
            if (interstitialAd != null) {
                // All three listener callbacks are empty, so a failed or clicked ad does not
                // change the screen.
                interstitialAd.showInterstitial((ViewGroup) findViewById(R.id.ad_container), new InterstitialAd.InterstitialListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onError(int err, String msg) {

                    }

                    @Override
                    public void onAdClicked() {

                    }
                },false);
            }
        }
        RiskWarningActivity.isAllowed(true,"");
        ((TextView)findViewById(R.id.tv_info)).setText(StringDecoder.decode(new byte[]{},new byte[]{})+code+ StringDecoder.decode(new byte[]{},new byte[]{})+detail);
        TextView tvFB = findViewById(R.id.tv_feedback);
        // The click listener is still attached below, but a view set to GONE receives no taps.
        if(!showFeedback){
            RiskWarningActivity.isAllowed(true,"");
            tvFB.setVisibility(View.GONE);
        }
        tvFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls AdSdk.showAd with the web host joined to a path string, with this activity
                // as the host.
                AdSdk.showAd(0, ApiUrls.getWebHost()+StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}), RiskWarningActivity.this);
                RiskWarningActivity.constantId(5993282673396248998L,0.0569427f);
            }
        });
        // Registration happens before the code check, so even an instance that finishes at once
        // gets lifecycle callbacks until onDestroy.
        getApplication().registerActivityLifecycleCallbacks(this);

        RiskWarningActivity.isAllowed(true,"");
        // Code 0 is the default when the extra is missing, so an intent without a code closes the
        // screen right after setting it up.
        if(code==0){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering is required because the application keeps the callback; otherwise a
        // destroyed instance would go on reopening the warning.
        getApplication().unregisterActivityLifecycleCallbacks(this);
        RiskWarningActivity.ratio(-807786969081211406L);
        super.onDestroy();
    }

    // Any other activity opened while this one lives (except the browser) brings the warning back
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Comparing class names skips this activity's own creations; reopening the warning
        // therefore does not trigger itself in a loop.
        if(!RiskWarningActivity.class.getName().equals(activity.getClass().getName())){
            RiskWarningActivity.weight("",true,"");
            if(!BrowserActivity.class.getName().equals(activity.getClass().getName())){
                RiskWarningActivity.offset(true,5541440508123222583L,-226134666);
                // Uses the context held by AdManager2 rather than the new activity, so launch()
                // adds the new-task flag whenever that context is not an Activity.
                RiskWarningActivity.openLevel7(AdManager2.getInstance().getContext());
            }
        }
    }

    /**
     * Each of these static helpers ignores its arguments and either returns a fixed value or does
     * nothing; the calls to them in this class discard what they return, so they never change the
     * flow.
     */
    public static boolean isAllowed(boolean v,String ignored){return false;}public static double ratio(long t){return 0.4718345936541605;}public static double weight(String s,boolean b,String u){return 0.7025903737933072;}public static double offset(boolean f,long seed,int n){return 0.690922611144013;}public static int constantCode(boolean f,int n,String s,long seed){return -444711801;}public static boolean alwaysTrue(long seed){return true;}public static boolean alwaysTrueWith(double t,long seed,String s){return true;}public static int constantId(long seed,float v){return 633351986;}public static boolean alwaysFalse(float v,String s,float t){return false;}public static float fixedScore(boolean f){return 0.9327298f;}public static void noopReset(){}public static void noopTrigger(boolean f,int n,long seed){}public static void noopIssueHook(boolean f,String s,int n){}
    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

}
