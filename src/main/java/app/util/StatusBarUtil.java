/*
 * Colours the status bar of an activity or makes it translucent, across API levels. On Lollipop
 * and later it sets window flags and the window's status bar colour. On KitKat, which has no
 * status bar colour, it sets FLAG_TRANSLUCENT_STATUS and draws a View as tall as the bar, which
 * later calls find again by id and reuse. Below KitKat the public methods return without change.
 * Colours given with an alpha are darkened by blendColorWithAlpha, while translucent overlays use
 * black at that alpha.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import codec.StringDecoder;
import com.chicken.weixungift.R;

/**
 * Status bar utility.
 */
public class StatusBarUtil {

    /**
     * Tag key marking a view whose top margin setTranslucentForContentView has already raised, so
     * the shift happens once per view.
     */
    private static final int TAG_MARGIN_KEY = -123;
    /**
     * These ids let later calls find the views created here instead of adding duplicates.
     */
    private static final int FAKE_STATUS_BAR_ID = R.id.qfq_statusbarutil_fake_status_bar_view;
    private static final int TRANSLUCENT_VIEW_ID = R.id.qfq_statusbarutil_translucent_view;

    /**
     * Looks the height up as a dimension resource by name, type and package; getIdentifier returns
     * 0 when no such resource exists, and getDimensionPixelSize then throws
     * Resources.NotFoundException.
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources()
                .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static void setStatusBarAlpha(Activity activity, @IntRange(from = 0L, to = 255L) int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // The window is made transparent first, then a black view of the given alpha is laid over
        // the top of the content.
        setTranslucentStatusBar(activity);
        addTranslucentView(activity, alpha);
    }

    private static int blendColorWithAlpha(@ColorInt int color, int alpha) {
        // Zero alpha returns color untouched, keeping its own alpha byte, whereas the other path
        // forces full opacity.
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled toward black by 1 - alpha/255 and rounded by adding 0.5: with
        // r=200, g=100, b=50 and alpha 51 the factor is 0.8, giving 160, 80 and 40; alpha 255
        // gives black.
        float factor = 1.0f - (alpha / 255.0f);
        int r = (int) (((color >> 16) & 0xff) * factor + 0.5);
        int g = (int) (((color >> 8) & 0xff) * factor + 0.5);
        int b = (int) (((color) & 0xff) * factor + 0.5);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static View createTranslucentView(Activity activity, int alpha) {
        View view = new View(activity);
        // Full width and the status bar's height, so it is sized to cover just the bar area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        // addTranslucentView searches for this id to reuse the view.
        view.setId(TRANSLUCENT_VIEW_ID);
        return view;
    }

    private static View createStatusBarView(Activity activity, @ColorInt int color, int alpha) {
        View view = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        view.setLayoutParams(params);
        // Opaque blended colour, since on KitKat this view stands in for the bar colour.
        view.setBackgroundColor(blendColorWithAlpha(color, alpha));
        view.setId(FAKE_STATUS_BAR_ID);
        return view;
    }

    /**
     * Returns the cutout's top safe inset in pixels, or 0 in these cases: below API 28, when there
     * is no cutout, when the decor view has no root insets yet because it is not attached, or when
     * any step throws.
     */
    public static int getDisplayCutoutHeight(Activity activity) {
        int height = 0;
        try {
            if (activity != null && activity.getWindow() != null) {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (insets != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        DisplayCutout cutout = insets.getDisplayCutout();
                        if (cutout != null) {
                            height = cutout.getSafeInsetTop();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return height;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTransparentStatusBar(Activity activity) {
        // On Lollipop and later the window draws the bar background itself. The translucent flag,
        // which would override the colour, is dropped and the colour is set transparent. The
        // navigation bar is also made translucent here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // On KitKat the translucent flag is the only way to let content show under the bar.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        setTransparentStatusBar(activity);
        // Children of the content view then get padding for the bar, so their content is not
        // hidden beneath it.
        setChildViewsFitSystemWindows(activity);
    }

    public static void setTranslucentForContentView(Activity activity, @IntRange(from = 0L, to = 255L) int alpha, View targetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // Lets content extend under the bar; the translucent view then shades it, and targetView
        // is moved down by the bar height so it stays visible.
        setWindowFlagsTranslucent(activity);
        addTranslucentView(activity, alpha);
        if (targetView != null) {
            Object tag = targetView.getTag(TAG_MARGIN_KEY);
            // The top margin was already shifted down by the status bar height
            if (tag != null && (boolean) tag) {
                return;
            }
            // The cast needs targetView's layout params to support margins; any other kind throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin + getStatusBarHeight(activity), params.rightMargin, params.bottomMargin);
            targetView.setTag(TAG_MARGIN_KEY, true);
        }
    }

    private static void addTranslucentView(Activity activity, @IntRange(from = 0L, to = 255L) int alpha) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Same id as TRANSLUCENT_VIEW_ID. An existing view is reused and recoloured and is made
        // visible if GONE, while an INVISIBLE one stays invisible.
        View existing = contentView.findViewById(R.id.qfq_statusbarutil_translucent_view);
        if (existing != null) {
            if (existing.getVisibility() == View.GONE) {
                existing.setVisibility(View.VISIBLE);
            }
            existing.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        } else {
            // Added as the last child, so it draws over the other content children.
            contentView.addView(createTranslucentView(activity, alpha));
        }
    }

    /**
     * alpha darkens color via blendColorWithAlpha: 0 keeps it and 255 gives black.
     */
    public static void setStatusBarColor2(Activity activity, @ColorInt int color, @IntRange(from = 0L, to = 255L) int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendColorWithAlpha(color, alpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The fake bar goes into the decor view rather than the content view, and
            // setChildViewsFitSystemWindows then pads the content below it.
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
            View existing = contentView.findViewById(FAKE_STATUS_BAR_ID);
            if (existing != null) {
                if (existing.getVisibility() == View.GONE) {
                    existing.setVisibility(View.VISIBLE);
                }
                existing.setBackgroundColor(blendColorWithAlpha(color, alpha));
            } else {
                contentView.addView(createStatusBarView(activity, color, alpha));
            }
            setChildViewsFitSystemWindows(activity);
        }
    }

    private static void setWindowFlagsTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // setSystemUiVisibility replaces the whole visibility value, so earlier system UI
            // flags are cleared; these two flags lay content out under the bar at a stable size.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // setFlags with the same value and mask sets only FLAG_TRANSLUCENT_STATUS and
                // leaves other window flags alone.
                activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    private static void setChildViewsFitSystemWindows(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        int childCount = contentView.getChildCount();
        // Only direct children that are ViewGroups are changed; plain Views and deeper descendants
        // stay as they are.
        for (int i = 0; i < childCount; i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof ViewGroup) {
                child.setFitsSystemWindows(true);
                ((ViewGroup) child).setClipToPadding(true);
            }
        }
    }

    public static boolean isTranslucentStatusFlagSet(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        // Masks the window flags so other set bits do not affect the result.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    public static String placeholder(float placeholderParam0, double placeholderParam1, long placeholderParam2, double placeholderParam3) {
        return "";
    }

}
