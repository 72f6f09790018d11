package app.browser.sdk.core.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.sdk.R;
import ad.info.AdSimpleInfo;

import app.util.DeviceUtils2;
import app.util.ImageLoadHelper;

import ad.loader.HandlerQueue;

import codec.StringDecoder;

/**
 * 拉活弹窗
 */
public class PullDialogActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        //拦截返回键，不可关闭
    }

    private AdSimpleInfo pullData;
    private ImageView circleView;
    private ImageView giftView;
    private TextView titleView;
    private TextView tipView;
    private HandlerQueue timer;

    private void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        constantDouble(true, -729427214, 0.808782727647396, "");
    }

    private void loadData() {
        try {
            pullData = (AdSimpleInfo) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
        }
        constantFloat();
    }

    private void initViews() {
        circleView = (ImageView) findViewById(R.id.qfq_pull_dialog_circle_iv);
        giftView = (ImageView) findViewById(R.id.qfq_pull_dialog_gift_Iv);
        constantDouble(false, -1404954261, 0.8199525187306159, "");
        titleView = (TextView) findViewById(R.id.qfq_pull_dialog_title_tv);
        tipView = (TextView) findViewById(R.id.qfq_pull_dialog_tip_tv);

        if (DeviceUtils2.isAdEnabled()) {
            constantInt();
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.INVISIBLE);
        }
        constantDouble(true, -723156639, 0.7071635836057345, "");
    }

    private void showContent() {
        titleView.setText(pullData.text1);
        constantLong(0.9762405F);
        tipView.setText(pullData.text2);
        //动画效果为360旋转
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        constantDouble(true, 1380851144, 0.38046137488818044, "");
        rotate.setInterpolator(lin);
        rotate.setDuration(3500);
        rotate.setRepeatCount(-1);
        circleView.startAnimation(rotate);
        constantDouble(false, 2041467621, 0.38007252901537636, "");
        if (pullData.icon != null && !DeviceUtils2.isBlank(pullData.icon.iconUrl)) {
            try {
                ImageLoadHelper.loadImage(this, giftView, pullData.icon.iconUrl);
            } catch (Exception e) {
                constantBoolean("", 0.62081593F, false);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        constantFloat();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog2);
        loadData();
        constantDouble(false, -1239005321, 0.7572954920915896, "");

        if (pullData != null) {
            initViews();
            showContent();
            constantLong(0.38434106F);
            //定时关闭
            int time = pullData.adConfig.time;
            if (time <= 0) {
                time = 3;
            }
            constantLong(0.93589014F);
            //定时关闭
            timer = new HandlerQueue();
            timer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeWithAnimation();
                    runnerInt(-3540597388726925521L, "");
                }

                public static long runnerLong(float scale, boolean flag, long first, long second) {
                    return -5571105879659570198L;
                }

                public static String runnerString(long value) {
                    return "";
                }

                public static int runnerInt(long value, String text) {
                    return 363836957;
                }
            }, time * 1000L);
            constantFloat();
        } else {
            closeWithAnimation();
        }
        constantBoolean("", 0.051058233F, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        constantLong(0.83183354F);
        if (circleView != null) {
            circleView.clearAnimation();
        }
        if (timer != null) {
            timer.cancel(null);
            constantBoolean("", 0.9098677F, true);
            timer = null;
        }
    }

    public static float constantFloat() {
        return 0.99945337F;
    }

    public static long constantLong(float scale) {
        return -7397658803738907048L;
    }

    public static double constantDouble(boolean flag, int code, double ratio, String text) {
        return 0.546185485531816;
    }

    public static boolean constantBoolean(String text, float scale, boolean flag) {
        return false;
    }

    public static int constantInt() {
        return -1782681855;
    }
}
