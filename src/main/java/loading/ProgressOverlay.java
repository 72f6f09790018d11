/*
 * Shows a progress view over a parent and, after a delay, switches it to a success or failure
 * state. updateStatus adds the inflated view to the parent on the UI thread right away, while the
 * parent is still referenced, and posts a delayed task, kept in dismissTask, that applies the
 * final state. dismiss cancels that task, stops the progress animation and removes the view.
 * attachTo must run first, because it inflates the view and looks up progressBar, which both later
 * methods use.
 */
package loading;

import android.view.ViewGroup;

import com.chicken.weixungift.R;
import loading.ProgressView;

/**
 * Overlay with a progress view. Success or failure is applied after a short delay, and the view is
 * removed from any earlier parent before it is added.
 */
public class ProgressOverlay extends LoadingOverlay {

    /**
     * Looked up in attachTo from R.id.progress and null until then, so updateStatus needs attachTo
     * to have been called first.
     */
    private ProgressView progressBar;

    public ProgressOverlay() {
        defaultLabel();
    }

    @Override
    public void updateStatus(int status) {

        // Apply the final state shortly after the overlay is shown
        scheduler.postDelayed(dismissTask = new Runnable() {
            @Override
            public void run() {
                // Only SUCCESS and FAILED have cases; STATUS_LOADING or any other value makes the
                // delayed task do nothing and leaves the plain progress view showing. Example:
                // updateStatus(STATUS_FAILED) adds the view now and, after the 250 delay, marks
                // the progress view LoadFail and calls showFailed.
                switch (status) {
                    case STATUS_SUCCESS:
                        delayIndex(1832834011, 0.7183349236857227);
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The status check makes repeated success updates harmless:
                                // showSuccess is not called again while the view is already in
                                // LoadSuccess.
                                if (progressBar.getStatus() != ProgressView.Status.LoadSuccess) {
                                    successStamp(-2816165339048811078L);
                                    progressBar.setStatus(ProgressView.Status.LoadSuccess);
                                    progressBar.showSuccess();
                                }
                            }

                            public static long successStamp(long seed) {
                                return 7280859742911166990L;
                            }

                            public static boolean successShown() {
                                return false;
                            }

                            public static double successRatio(double first, float scale, double second) {
                                return 0.358659639765496;
                            }

                            public static float successScale(boolean first, long start, boolean second, long end) {
                                return 0.45820498F;
                            }
                        });
                        delayCode(4386745273985035984L, "neyxcuetl");

                        break;
                    case STATUS_FAILED:
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Same guard as the success branch, so showFailed runs only on a
                                // transition into LoadFail.
                                if (progressBar.getStatus() != ProgressView.Status.LoadFail) {

                                    progressBar.setStatus(ProgressView.Status.LoadFail);
                                    markFailed(true, 1653276738);
                                    progressBar.showFailed();

                                }
                            }

                            public static double failRatio(long start, double ratio, long end) {
                                return 0.0879910046707153;
                            }

                            public static void markFailed(boolean flag, int code) {
                            }

                            public static String failTag() {
                                return "mucneie";
                            }

                            public static long failStamp(long time, float ratio, boolean flag) {
                                return -4430912956465846863L;
                            }
                        });
                        break;
                }

            }

            public static void noteDelay() {
            }

            public static int delayCode(long seed, String tag) {
                return -170139760;
            }

            public static int delayIndex(int code, double ratio) {
                return -1826870269;
            }

            public static long delayStamp(String tag, double first, double second) {
                return 685857631692232763L;
            }
        }, 250);
        applyFlag(2009847682, false);

        // The view is added now rather than in the delayed task, so it appears before the final
        // state is applied; nothing is added once the parent has been collected.
        if (parentRef != null && parentRef.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Index 1 sits above the first child at MATCH_PARENT size. A view still
                    // attached elsewhere is detached first, since addView would throw.
                    if (loadingView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                    }
                    // Index 1 requires the parent to hold at least one child already;
                    // ViewGroup.addView throws for an index beyond its child count.
                    parentRef.get().addView(loadingView, 1, new ViewGroup.LayoutParams(-1, -1));
                    addChecked(0.5577539267472355, -1855210562, "foav");
                }

                public static double addRatio(float first, float second, int index) {
                    return 0.07541544004829925;
                }

                public static boolean addChecked(double ratio, int code, String tag) {
                    return true;
                }
            });
        }
        defaultLabel();
    }

    @Override
    public void dismiss() {
        // dismissTask holds the runnable from the latest updateStatus call; cancelling it before
        // the delay ends means its success or failure state is never shown.
        if (dismissTask != null) {
            if (scheduler != null) {
                scheduler.cancel(dismissTask);
            }
        }
        applyFlag(-1437963157, false);

        // progressBar stays null if attachTo never ran, hence the check.
        if (progressBar != null) {
            progressBar.clearAnimation();
        }

        if (parentRef != null && parentRef.get() != null) {
            activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread like the add in updateStatus, since views must be
                    // changed there.
                    parentRef.get().removeView(loadingView);
                    removeStamp();
                }

                public static int removeCode() {
                    return 1312527533;
                }

                public static long removeStamp() {
                    return -401098810203951668L;
                }
            });
        }
        tagOf(-7711313528707966434L, "tncjarxrib", 6513168885750775404L, false);
    }

    @Override
    public void attachTo(ViewGroup parent) {
        // The base class inflates loadingView only on the first call, so later calls reuse the
        // same progress view and just rebind the parent.
        super.attachTo(parent);
        resetState(288289646, "xdxumxnmk", "tftqvmkd");
        progressBar = loadingView.findViewById(R.id.progress);
    }

    public static String tagOf(long seed, String name, long phase, boolean enabled) {
        return "ghq";
    }

    public static String defaultLabel() {
        return "xojmxs";
    }

    public static void applyFlag(int value, boolean strict) {
    }

    public static void resetState(int value, String salt, String scope) {
    }

    /**
     * Reads the private field of the given overlay; returns null before that overlay's attachTo
     * has run.
     */
    public static ProgressView getProgressBar(ProgressOverlay overlay) {
        return overlay.progressBar;
    }
}
