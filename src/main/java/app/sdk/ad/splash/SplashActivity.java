/*
 * Shows a splash ad in a full-screen, untitled activity. startSplash packs a splash code, a
 * full-screen flag and a backup flag into the launch intent, and onCreate reads them back under
 * the same keys. onCreate then registers a listener on the SplashManager singleton that closes the
 * activity without animation once the manager reports finish. Only after that does it ask the
 * manager to load into the layout's container. The back key is swallowed, so the user cannot leave
 * this screen and it ends only through that finish callback.
 */
package app.sdk.ad.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import annotation.NotNullMarker;

import com.chicken.weixungift.R;

import callback.SplashListener;

import app.util7.StatusBarHelper;

/**
 * 专门显示开屏的activity
 *
 */
public class SplashActivity extends FragmentActivity {

    /**
     * The extra keys written here must stay identical to the ones onCreate reads, or the activity
     * silently falls back to the reader's defaults.
     */
    public static void startSplash(Activity activity, String splashCode, boolean fullSplash, boolean backup) {
        Intent intent = new Intent(activity, SplashActivity.class)
                .putExtra("splash_code", splashCode);
        activity
                .startActivity(intent.putExtra("full_splash", fullSplash).putExtra("backup", backup));
    }

    private String splashCode = "splash";
    private boolean fullSplash;
    private boolean backupSplash;

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        // Passing 0 for both animations suppresses the enter transition.
        overridePendingTransition(0, 0);
        StatusBarHelper.makeStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window changes happen before setContentView, because requestWindowFeature throws
        // once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_qfq_splash_cover);
        if (getIntent() != null) {
            // A missing extra yields null here, replacing the "splash" default, and the load call
            // below then receives true for its fourth argument.
            splashCode = getIntent().getStringExtra("splash_code");
            fullSplash = getIntent().getBooleanExtra("full_splash", false);
            backupSplash = getIntent().getBooleanExtra("backup", false);
        }
        final ViewGroup viewGroup = findViewById(R.id.splash_container);
        viewGroup.setTag("SPLASH_CONTAINER_TAG");
        if (fullSplash) {
            // The full-splash mode strips the layout's padding so the ad fills the container edge
            // to edge.
            viewGroup.setPadding(0, 0, 0, 0);
        }

        SplashManager.getInstance().addListener(new SplashListener() {
            @Override
            public void onFinish(int status) {
                // The status value is ignored, so every finish closes the activity the same way.
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onShow(String templateCode, String adCode, String tag) {
            }
        });

        final SplashManager splashManager = SplashManager.getInstance();
        // The fourth argument is true for any code other than exactly "splash", null included.
        splashManager.loadSplashWithBackup(this, viewGroup, splashCode, !"splash".equals(splashCode),backupSplash);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK here, together with the empty onBackPressed, keeps the splash
        // from being dismissed by the user.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
