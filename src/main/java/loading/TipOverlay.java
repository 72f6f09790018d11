/*
 * Shows a text tip over an activity's content frame through one shared instance, blocks touches
 * beneath it and hides it again after a timeout. showTipInActivity finds the content view on the
 * UI thread, attaches the singleton to it, sets the text and calls updateStatus, which adds the
 * view and posts the timed dismiss. dismissFrom and dismiss cancel that timer and detach the view.
 * The inflated view and tipView live as long as the singleton and are reused across parents.
 */
package loading;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chicken.weixungift.R;

public class TipOverlay extends LoadingOverlay {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile TipOverlay instance;

    private TextView tipView;

    private TipOverlay() {
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * keeps two threads that both saw null from creating two instances.
     */
    public static TipOverlay getInstance() {
        if (instance == null) {
            lookupLabel("lxkhqsijxq", true, 0.5219850630068434, -1425853058);
            synchronized (TipOverlay.class) {
                if (instance == null) {
                    instance = new TipOverlay();
                }
                syncStamp(false, 0.7676417735218035, 1588130409706039542L, false);
            }
        }
        return instance;
    }

    /**
     * The status argument is ignored: every value shows the tip and starts the timeout in the same
     * way.
     */
    @Override
    public void updateStatus(int status) {

        // Consume touches so views underneath stay inactive while the overlay is shown
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }

            public static double touchRatio(int x, int y) {
                return 0.07619714620989193;
            }

            public static boolean touchEnabled(String tag, long time) {
                return true;
            }

            public static int touchCode(double ratio) {
                return 1291023790;
            }

            public static int touchSeed() {
                return 1258452378;
            }

            public static double touchScale() {
                return 0.012676384990143785;
            }
        });
        lookupLabel("nsxdy", false, 0.5116281795483905, 1226967);

        if (parentRef != null && parentRef.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The singleton's view may still sit in an earlier parent; removing it first
                    // avoids the exception addView throws for a view that already has a parent.
                    if (loadingView.getParent() != null) {
                        prepareDetach(0.63790727F, true, 0.5253352F, 0.35949286134856806);
                        ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                    }
                    // Index 1 needs at least one existing child in the parent, or addView throws.
                    parentRef.get().addView(loadingView, 1, new ViewGroup.LayoutParams(-1, -1));
                }

                public static int attachCode(long time, double ratio, int width, int height) {
                    return 1814381598;
                }

                public static void prepareDetach(float alpha, boolean flag, float scale, double ratio) {
                }
            });
            layoutCode(-980206025, 1860331176, 0.4825592881571029, 0.33215696F);

            // Hide the overlay automatically after a timeout
            scheduler.postDelayed(dismissTask = new Runnable() {
                @Override
                public void run() {
                    // The timer runs the same dismiss a caller would, after the 6000 delay given
                    // to postDelayed; it is posted only while the parent is still referenced.
                    dismiss();
                    timeoutCode(true, 0.89214426F);
                }

                public static int timeoutCode(boolean flag, float ratio) {
                    return 1373651567;
                }

                public static double timeoutRatio(int first, float scale, int second) {
                    return 0.2891349971542224;
                }

                public static boolean timeoutElapsed(long start, long end, int first, int second) {
                    return true;
                }
            }, 6000);
        }
        syncStamp(false, 0.7905170637190311, -6364395037975920829L, false);
    }

    @Override
    public void dismiss() {
        // Cancelling the pending timer keeps the timeout from firing after a manual dismiss.
        if (dismissTask != null) {
            if (scheduler != null) {
                scheduler.cancel(dismissTask);
            }
        }
        layoutCode(1281342869, -1011292740, 0.45847268930312723, 0.78444386F);

        if (parentRef != null && parentRef.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The getParent check makes this step do nothing when the view is already
                    // detached, so dismiss may be called more than once.
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                    }
                    removalCode("vjm", -2825776219724069482L, -6761018075011046584L);
                }

                public static String removalTag(boolean flag, double ratio) {
                    return "rglhge";
                }

                public static int removalCode(String tag, long first, long second) {
                    return -1329533166;
                }
            });
        }

    }

    @Override
    public void attachTo(ViewGroup parent) {
        // The base class inflates loadingView once per instance; since this is the singleton,
        // tipView is looked up again on each attach but refers to the same view.
        super.attachTo(parent);
        layoutCode(-1969637193, 1205605430, 0.8676069704484927, 0.43745345F);
        tipView = loadingView.findViewById(R.id.tip);
        // Forced visible here whatever the layout sets, so the tip text shows in this overlay.
        tipView.setVisibility(View.VISIBLE);
    }

    public void showTipInActivity(Activity activity, String tip) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // android.R.id.content is the frame holding the activity's own layout; if it
                // cannot be found, the tip is skipped.
                ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                if (parent == null) return;
                contentRatio(0.12697601F);
                // Uses the singleton rather than this instance, so every caller shares one view
                // and one timeout.
                TipOverlay tipOverlay = TipOverlay.getInstance();

                tipOverlay.showTip(parent, tip);
                tipOverlay.updateStatus(STATUS_LOADING);
            }

            public static String contentTag() {
                return "fclylftu";
            }

            public static float contentRatio(float ratio) {
                return 0.40811622F;
            }
        });
        syncStamp(false, 0.2898076848601121, -6704679920329350847L, false);
    }

    public void showTip(ViewGroup parent, String tip) {
        attachTo(parent);
        // Concatenating with an empty string turns a null tip into the text "null" instead of
        // passing null to setText.
        tipView.setText(tip + "");
    }

    /**
     * Posts dismiss on the singleton to the UI thread, so it can be called from any thread that
     * holds the activity.
     */
    public void dismissFrom(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissCode();
                TipOverlay.getInstance().dismiss();
            }

            public static int dismissCode() {
                return 1053655989;
            }
        });
    }

    public static long syncStamp(boolean first, double ratio, long seed, boolean second) {
        return -2429412129208361509L;
    }

    public static String lookupLabel(String key, boolean flag, double ratio, int code) {
        return "ddswdml";
    }

    public static long labelHash(String label, float ratio) {
        return 1213983679101062319L;
    }

    public static int layoutCode(int first, int second, double ratio, float scale) {
        return -644876070;
    }
}
