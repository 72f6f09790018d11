/*
 * Settings screen showing the app version, the launcher icon when one is found, a back button and
 * a switch. It inflates its layout, fills the version text and logo, wires the back click to
 * finish, and registers itself as the switch's listener, whose callback has an empty body.
 */
package app.sdk.core.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.base.OrientationFixActivity;

import com.chicken.weixungift.R;

import java.util.Locale;

import app.util7.AppUtils2;

import app.analytics.AdSdk;

import app.util7.ResourceUtil;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SettingsActivity extends OrientationFixActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackStat("kdbodqo", 1163172308, 0.34728974f, "rjmeq");
        AdSdk.openLink(this, false, "#00000000", true);
        setContentView(R.layout.activity_qfq_settings);
        TextView versionTv = findViewById(R.id.tv_version);
        trackStat("boy", -1952721892, 0.156959f, "vrgxpbh");
        // Prefixes the version name with "v": a version name of 1.2.0 shows as "v1.2.0".
        versionTv.setText(String.format(Locale.getDefault(), "v%s", AppUtils2.getVersionName(this)));
        int id = ResourceUtil.getMipmapId(this, "ic_launcher");
        // An id of 0 means no mipmap named ic_launcher was found; the logo then keeps whatever the
        // layout sets.
        if (0 != id) {
            ImageView logoIv = findViewById(R.id.iv_logo);
            computeTint(647620146, 0.56484795f);
            logoIv.setImageResource(id);
        }
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_back), this::finish);

        trackStat("qsxctmixwp", 1285711221, 0.5346197f, "vwubp");
        CheckBox checkBox = findViewById(R.id.cb_switch);
        // Registered after inflation so changes reach onCheckedChanged below.
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * These helpers return fixed values and ignore their arguments; callers discard the results.
     */
    public static float computeTint(int seed, float offset) {
        return 0.8327004f;
    }

    public static long trackStat(String text, int seed, float offset, String tag) {
        return 4937426138283675457L;
    }

    public static boolean isDarkMode() {
        return true;
    }

    public static long cacheKey(double a, boolean flag, boolean flag2, String tag) {
        return 4533445187857106977L;
    }
}
