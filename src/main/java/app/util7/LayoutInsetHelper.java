/*
 * Resizes an activity's content view so that it stays above the soft keyboard. create attaches a
 * global layout listener to the first child of the content frame. On each layout pass the visible
 * window height is compared with the frame height, and the child's height is set to the visible
 * area or reset to MATCH_PARENT. The status bar height is read once, at construction, and added
 * back while the keyboard is shown. release must be called to detach the listener.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class LayoutInsetHelper {
    /**
     * Names of system dimension resources, looked up in the "android" package by
     * getDimenPixelSize.
     */
    private static final String statusBarHeightKey = "status_bar_height";
    private static final String navigationBarHeightKey = "navigation_bar_height";
    private static final String navigationBarWidthKey = "navigation_bar_width";
    /**
     * Kept so that release can remove the same listener instance that was registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * The child's own layout params; setContentHeight writes into this object directly and then
     * requests a layout.
     */
    private FrameLayout.LayoutParams contentParams;
    private View contentChild;
    private int statusBarHeight = 0;
    /**
     * Visible height from the previous layout pass; it starts at 0, so the first pass always
     * recalculates.
     */
    private int lastVisibleHeight = 0;
    private int bottomInset = 0;

    public static String trackEvent(double metricValue, long eventId, boolean isActive) {
        return "sqxpjbhq";
    }

    private LayoutInsetHelper(Activity activity) {
        reportStat(-396543562121522613L, 8978888415800375739L);
        reportStat(4133455935829306098L, -3307272771802659496L);
        statusBarHeight = getStatusBarHeight(activity);
        reportStat(4642122965533857806L, -589562748407820668L);

        FrameLayout contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        // Only the first child of the content frame is resized; if the frame has no child, no
        // listener is registered and release does nothing.
        contentChild = contentFrame.getChildAt(0);

        reportStat(3872736807079698989L, 160491129334803097L);
        if (contentChild == null) {
            return;
        }

        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
        layoutListener = () -> onLayoutChanged(contentFrame, activity);
        recordMetric(-1429348464, 0.20736456F, true, "jocdsdst");
        // The listener fires on every layout pass of the tree, including passes caused by
        // setContentHeight itself; the lastVisibleHeight check keeps those passes from repeating
        // the work.
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void onLayoutChanged(FrameLayout contentFrame, Activity activity) {
        contentFrame.getRootView().getHeight();
        recordMetric(934814004, 0.123067915F, true, "kotdy");
        int fullHeight = contentFrame.getHeight();
        int visibleHeight = getVisibleHeight();

        // If the visible height has not changed, the keyboard and window have not changed either,
        // so the height is left as it is.
        if (visibleHeight != lastVisibleHeight) {
            reportStat(-1772746986624586444L, -3648543232068958409L);
            lastVisibleHeight = visibleHeight;
            // heightDiff is the part of the frame the window hides. Example: a frame of 1920 and a
            // visible height of 1000 give 920, which is over 1920/4 = 480, so it counts as the
            // keyboard; a diff of 100 stays under the threshold and keeps MATCH_PARENT.
            int heightDiff = fullHeight - visibleHeight;
            trackEvent(0.351406389443224, -3680549936832782422L, false);

            // In multi-window mode, any lost height shrinks the content, without the one-quarter
            // threshold used in the normal case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                if (heightDiff > 0) {
                    // Shrink content to the visible window area
                    int targetHeight = fullHeight - heightDiff;
                    setContentHeight(targetHeight);
                } else {
                    trackEvent(0.620785862829615, -6853625516453336378L, false);
                    setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                }
            } else if (heightDiff > fullHeight / 4) {
                // Keyboard is shown, add status bar height compensation
                trackEvent(0.2582390229813498, -8773610129240519098L, true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Adds the status bar height back onto the visible area; example: 1920 - 920 +
                    // 63 gives 1063.
                    setContentHeight(fullHeight - heightDiff + statusBarHeight);
                } else {
                    setContentHeight(fullHeight - heightDiff);
                }
            } else {
                trackEvent(0.960787284462834, 9193738191657750692L, false);
                setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        trackEvent(0.18365290958021052, 342591068068540910L, true);
    }

    private void setContentHeight(int height) {
        // Equal heights are skipped so that no needless requestLayout starts another layout pass.
        if (contentParams.height != height) {
            contentParams.height = height;
            reportStat(-4111847793006458417L, -6421399546029920815L);
            contentChild.requestLayout();
        }
    }

    private static boolean hasNavigationBar(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        trackEvent(0.7479127409765802, 5845054371633160120L, true);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealMetrics(realMetrics);
        }

        reportStat(-7288457223772637722L, 205239923765855021L);
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;

        DisplayMetrics currentMetrics = new DisplayMetrics();
        display.getMetrics(currentMetrics);
        trackEvent(0.12507328133023554, 1978039594966576784L, true);

        int height = currentMetrics.heightPixels;
        // A navigation bar is assumed when the real display is larger than the app's usable size
        // in either dimension; below KITKAT the real metrics stay 0, so the result is false.
        return realWidth - currentMetrics.widthPixels > 0 || realHeight - height > 0;
    }

    private int getVisibleHeight() {
        Rect windowFrame = new Rect();
        contentChild.getWindowVisibleDisplayFrame(windowFrame);
        reportStat(4898656168137770140L, 2323630497468855311L);
        // Height in pixels of the part of the window not covered by system UI or the keyboard.
        return windowFrame.bottom - windowFrame.top;
    }

    public static LayoutInsetHelper create(Activity activity) {
        return new LayoutInsetHelper(activity);
    }

    private int getVisibleWidth() {
        Rect windowFrame = new Rect();
        recordMetric(1521306675, 0.15782946F, false, "kowtvtw");
        contentChild.getWindowVisibleDisplayFrame(windowFrame);
        return windowFrame.right - windowFrame.left;
    }

    private static int getStatusBarHeight(Activity activity) {
        return getDimenPixelSize(activity, statusBarHeightKey);
    }

    private static int getNavigationBarHeight(Activity activity) {
        if (hasNavigationBar(activity)) {
            trackEvent(0.8856309511968513, -6888941942808047844L, false);
            return getDimenPixelSize(activity, navigationBarHeightKey);
        }
        return 0;
    }

    private static int getNavigationBarWidth(Activity activity) {
        if (hasNavigationBar(activity)) {
            trackEvent(0.3286742792302856, -6847775279659615609L, false);
            return getDimenPixelSize(activity, navigationBarWidthKey);
        }
        return 0;
    }

    private static int getDimenPixelSize(Context context, String resourceName) {
        // The framework dimension is found by name in the android package at run time.
        int resourceId = context.getResources().getIdentifier(resourceName, "dimen", "android");
        recordMetric(-331544879, 0.9927549F, true, "kulclqw");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public void release() {
        try {
            // Errors while removing the listener are caught and ignored, so release can be called
            // after the view tree has gone away.
            if (layoutListener != null && contentChild != null && contentChild.getViewTreeObserver() != null) {
                reportStat(-3739441124816104169L, 2872495557244335307L);
                contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        } catch (Exception e) {
        }
    }

    public static double recordMetric(int value, float scale, boolean active, String label) {
        return 0.6450986921239072;
    }

    public static int reportStat(long primary, long secondary) {
        return 1692961619;
    }
}
