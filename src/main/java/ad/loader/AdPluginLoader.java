/*
 * Recognises ad-network screens by the package of the Activity class, and moves a view onto or off
 * an activity's content frame for ActivityOverlayCallbacks.
 */
package ad.loader;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Hooks between the app and the ad networks' own screens: whether a screen belongs to an ad
 * network (the reward-tip overlay goes only there), adding and removing a view over such a
 * screen, and the extra information a network adds to the show report.
 */
public final class AdPluginLoader {

    /** Package roots of the ad networks whose video screens the app may overlay. */
    private static final String[] AD_PACKAGES = {
            "com.bytedance.", "com.qq.e.", "com.kwad.", "com.baidu.", "com.anythink.", "com.vivo.", "com.huawei."
    };

    private AdPluginLoader() {
    }

    public static boolean isEnabled(Activity activity) {
        String name = activity.getClass().getName();
        // A prefix match on the fully qualified class name: com.kwad.X matches the com.kwad. root,
        // and the trailing dot keeps com.kwadfoo from matching.
        for (String root : AD_PACKAGES) {
            if (name.startsWith(root)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes view off whatever it was added to (ActivityOverlayCallbacks calls it as the overlay
     * goes).
     */
    public static void onViewCreated(Activity activity, View view) {
        // Does nothing when the view has no ViewGroup parent, so calling it twice is harmless.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Adds view over the activity's content, once (ActivityOverlayCallbacks calls it to show the
     * overlay).
     */
    public static void onViewDestroyed(Activity activity, View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Skips a view that already has a parent, because addView throws for a view attached
        // elsewhere; a missing content frame is skipped as well.
        if (content != null && view.getParent() == null) {
            content.addView(view);
        }
    }

    /**
     * Extra information for the show report of platform; no network in this build adds any, so
     * the map is empty.
     */
    public static Map<String, Object> getConfig(Context context, String platform) {
        // Returns a new map on every call, so a caller can add entries without affecting any other
        // caller.
        return new HashMap<>();
    }
}
