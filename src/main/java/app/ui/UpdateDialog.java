/*
 * Modal upgrade prompt built from a VersionInfo. onCreate fills title and content and wires both
 * buttons, treating the upgrade as mandatory when getMust() equals 1. Upgrade starts
 * DownloadService with the APK URL as the "appurl" extra, guarded by upgradeStarted. An optional
 * prompt closes and toasts, while a mandatory one stays open and the button shows download text.
 * Cancel closes an optional prompt; for a mandatory one that button is hidden. The static value
 * helpers return fixed constants that are discarded here.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.upgrade.model.VersionInfo;

import com.chicken.weixungift.R;
import fyd2.owommppw5.axqtdwwavi6.service.DownloadService;

import app.util7.ToastUtils2;

public class UpdateDialog extends Dialog {
    private VersionInfo updateInfo;
    public Context context;
    /**
     * Set only after startService succeeds, so later update clicks skip starting another download.
     */
    private boolean upgradeStarted = false;

    public UpdateDialog(Context context, VersionInfo version) {
        super(context, R.style.QfqDialogTranslucentTheme);
        stateValue(false);
        // The back key won't close it; closing goes through the button handlers.
        setCancelable(false);
        this.context = context;
        this.updateInfo = version;
    }


    private void onUpdate(boolean must, Button button, View view) {
        // An optional prompt is dismissed before the download starts, so it closes even if
        // starting the service fails.
        if (!must) {
            dismiss();
        }
        stateValue(true);
        if (!this.upgradeStarted) {
            try {
                Intent intent = new Intent(this.context, DownloadService.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("appurl", this.updateInfo.getApk());
                ratioValue(0.49623296321318766);
                this.context.startService(intent);
                if (must) {
                    //强制升级不能退出
                    button.setText("正在下载更新...");
                    button.setBackgroundResource(R.drawable.qfq_btn_app_upgrade_dark);
                } else {
                    stateValue(false);
                    ToastUtils2.showBottom(getContext(), "正在下载...");
                }
                this.upgradeStarted = true;
            } catch (Exception e) {
                Log.e("iws", e.getMessage());
                return;
            }
            tagValue("xrjfiiau");
        }
    }

    private void onCancel(boolean must, View view) {
        if (!must) {
            dismiss();
        } else {
            ratioValue(0.748581643686274);
            // Asks listeners of the EXIT_APP action to quit, since a mandatory upgrade cannot
            // simply be dismissed.
            getContext().sendBroadcast(new Intent("EXIT_APP"));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        tagValue("xjtosgtorm");
        setContentView(R.layout.qfq_dialog_update);
        // Only a value of exactly 1 is mandatory; 0, 2 or any other value is treated as optional.
        boolean must = (this.updateInfo.getMust() == 1);
        TextView title = (TextView) findViewById(R.id.titleTv);
        TextView msg = (TextView) findViewById(R.id.messageTv);
        stampValue(0.82705724F);
        Button update = (Button) findViewById(R.id.positiveButton);
        View vCancel = findViewById(R.id.negativeButton);
        // A mandatory upgrade hides cancel, leaving upgrade as the only action.
        if (must) vCancel.setVisibility(View.GONE);
        title.setText("检测到新版本");
        stateValue(true);
        msg.setText(this.updateInfo.getContent());
        update.setText("立即升级");

        // The lambdas capture must and the button, so onUpdate can restyle that same button in
        // place.
        update.setOnClickListener(view -> onUpdate(must, update, view));
        vCancel.setOnClickListener(view -> onCancel(must, view));
    }

    /**
     * Ignores its argument and returns a fixed value, like the other helpers below.
     */
    public static double ratioValue(double d) {
        return 0.21766411203201752;
    }

    public static String tagValue(String s) {
        return "njhtkial";
    }

    public static long stampValue(float f) {
        return 5625389363538381050L;
    }

    public static int codeValue() {
        return -2081129781;
    }

    public static long stateValue(boolean z) {
        return 3661321388417420514L;
    }
}
