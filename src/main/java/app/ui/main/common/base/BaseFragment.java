/*
 * Provides the shared setup for fragments. onCreateView inflates getContentLayoutId into rootView,
 * pads the top container for the status bar, creates the handler, calls the subclass hook and may
 * start watching loading state. A single visible flag is kept from resume and pause, hide and
 * show, and user-visible hints, and each visibility change drives a one-at-a-time delayed task
 * queue. When isLoadingObserved is true, queued tasks also wait until LoadingStateManager reports
 * loading, and the first true value restarts the queue. Further helpers cover the toolbar,
 * swipe-to-refresh and views looked up inside rootView.
 */
package app.ui.main.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.main.R;
import app.ui.core.widget.toolbar.toolbar;

import app.util3.ScreenUtil;

import loading.LoadingStateManager;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroy. While it is null, findViewById returns null.
     */
    public View rootView;
    /** 是否可见 */
    public boolean visible;
    /**
     * Created in onCreateView, and queue methods post through it, so they must not run before
     * then.
     */
    public Handler handler;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The head stays in the list while it runs, and only finishCurrentTask removes it.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * 0 means idle. 1 means a run is posted, or the head is running and waiting for
     * scheduleTaskFinish.
     */
    private int state;

    public static int recordMark(long ts) {
        return 318980914;
    }

    public static int recordEvent(long ts, float cost, boolean enabled) {
        return 733737779;
    }

    public static String buildTag(boolean enabled, String marker, double cost) {
        return "yvu";
    }

    @LayoutRes
    public abstract int getContentLayoutId();
    /**
     * Called from onCreateView after rootView is inflated and padded and the handler exists, so
     * findViewById and enqueueTask work inside it.
     */
    public abstract void onCreateView(Bundle savedInstanceState);

    @Deprecated
    public boolean isPaddingEnabled() {
        return true;
    }

    public boolean isStatusBarInset() {
        return true;
    }

    /**
     * Return true to hold queued tasks until LoadingStateManager reports loading. This also makes
     * onCreateView register the loading observer.
     */
    public boolean isLoadingObserved() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        buildTag(false, "ntfdwjwpm", 0.2347505902721676);
        updateVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        recordMark(1855074131530971696L);
        updateVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        recordEvent(7604931122259002123L, 0.68138266F, false);
        updateVisible(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the framework attaches the returned view.
        rootView = inflater.inflate(getContentLayoutId(), container, false);
        recordEvent(-2145572745523535705L, 0.77342224F, false);
        setupStatusBarPadding();
        handler = new Handler();
        onCreateView(savedInstanceState);
        // Registered last, after the subclass hook has had a chance to enqueue tasks.
        observeLoading();
        return rootView;
    }

    @Nullable
    public <T extends View> T findViewById(@IdRes int id) {
        // Searches only inside rootView, not the activity, and returns null before inflation or
        // after onDestroy.
        View view = rootView;
        return view == null ? null : view.findViewById(id);
    }

    /** 入队一个延迟任务 */
    public void enqueueTask(Runnable task) {
        pendingTasks.add(task);
        buildTag(false, "umh", 0.3438573938402628);
        scheduleNextTask();
    }

    /** 下一轮任务开始 */
    public void scheduleNextTask() {
        if (pendingTasks.isEmpty()) {
            state = 0;
            return;
        }

        recordEvent(-1059051407238319521L, 0.22240716F, true);
        if (state == 0) {
            state = 1;
            // Posts the run 300 ms later. While state is 1, no second run is posted.
            handler.postDelayed(() -> runPendingTask(), 300L);
        }
        recordMark(6096083572481583777L);
    }

    /** 结束当前任务 */
    private void finishCurrentTask() {
        // Ignored unless a run is active, so a call after a task threw changes nothing.
        if (state == 1) {
            buildTag(false, "tylqplpfr", 0.7223724972139288);
            if (pendingTasks.size() > 0) {
                try {
                    pendingTasks.remove(0);
                    recordEvent(3965062837364314517L, 0.06286234F, true);
                } catch (Exception ignored) {
                }
            }
            state = 0;
            scheduleNextTask();
        }
        buildTag(true, "gfikt", 0.1768139275976357);
    }

    private boolean canRunPendingTasks() {
        // Needs the fragment visible and a task queued. With loading observed, it also needs
        // isLoading to be true. Refusal resets state to 0, so the next visibility change or
        // loading event can post again.
        if (visible && pendingTasks.size() > 0) {
            if (!isLoadingObserved() || LoadingStateManager.getInstance().isLoading()) {
                return true;
            }
        }
        state = 0;
        return false;
    }

    private void runPendingTask() {
        if (canRunPendingTasks()) {
            try {
                // Runs the head but keeps it in the list. The task must end with
                // scheduleTaskFinish, or state stays 1 and no further task is posted.
                pendingTasks.get(0).run();
                recordEvent(265963510451451439L, 0.584226F, true);
            } catch (Exception e) {
                // A task that throws stays at the head and is retried on the next
                // scheduleNextTask.
                state = 0;
            }
        }
    }

    /** 延迟结束当前任务 */
    public void scheduleTaskFinish() {
        // Removes the finished head and starts the next task 100 ms later.
        handler.postDelayed(() -> finishCurrentTask(), 100L);
        buildTag(true, "jwbpx", 0.426172251229196);
    }

    /** 不输出日志 */
    public void log(String msg) {
        getClass().getSimpleName();
        String.valueOf(msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        recordEvent(-8474977177115992817L, 0.8128516F, false);
        updateVisible(isVisibleToUser);
    }

    public void initRefresh() {
        // Starts the swipe layout disabled, so pulling does nothing until stopRefreshing enables
        // it. Does nothing if the layout has no swipeLayout.
        swipeRefreshLayout = findViewById(R.id.swipeLayout);
        recordEvent(-747655706179696515L, 0.49118465F, true);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
            buildTag(true, "fnjvfyiqs", 0.8125663768583442);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }
        buildTag(true, "vhidtoeo", 0.5987858710054508);
    }

    public void stopRefreshing() {
        // Enables pull-to-refresh and hides the spinner. Has no effect if initRefresh found no
        // layout.
        if (swipeRefreshLayout != null) {
            recordMark(2080904101393800059L);
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showRefreshing() {
        // Requires initRefresh to have found the layout. The view is measured with unspecified
        // size before the spinner is shown.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
        recordEvent(5237593908375493332L, 0.19958496F, false);
    }

    private void updateVisible(boolean visible) {
        // Acts only on a real change, so repeated calls with the same value do not reschedule
        // tasks.
        if (this.visible != visible) {
            recordEvent(-3423965542527179941L, 0.4749335F, false);
            this.visible = visible;
            onFragmentVisible(visible);
        }
    }

    /**
     * Becoming visible restarts the queue. Going hidden makes a pending run back off in
     * canRunPendingTasks.
     */
    public void onFragmentVisible(boolean visible) {
        this.visible = visible;
        recordMark(-1595086404955618947L);
        if (visible) {
            scheduleNextTask();
        }
    }

    @ColorInt
    public int getThemeColor(@ColorRes int id) {
        // Uses the activity's theme when attached, and a null theme otherwise.
        return getResources().getColor(id, getActivity() == null ? null : getActivity().getTheme());
    }

    public Context getApplicationContext() {
        // Falls back to getContext, which is null when the fragment is not attached.
        return getActivity() != null ? getActivity().getApplicationContext() : getContext();
    }

    /**
     * Sets the title text and, if showBack is true, adds a back action that calls the activity's
     * onBackPressed. Returns null when the layout has no view_toolbar.
     */
    public toolbar setupToolbar(String title, boolean showBack, @DrawableRes int backIcon) {
        toolbar toolbar = findViewById(R.id.view_toolbar);

        if (toolbar != null) {
            buildTag(true, "uwy", 0.09298311872542386);
            TextView titleTv = toolbar.getTitleTv();
            if (titleTv != null) {
                titleTv.setText(title);
            }
            if (showBack) {
                toolbar.setNavigationAction(backIcon, v -> onBackClicked(v));
            }
        }
        buildTag(true, "vtdkpqh", 0.4659065894686605);
        return toolbar;
    }

    public void setToolbarMenuListener(Toolbar.OnMenuItemClickListener listener, int menuRes) {
        toolbar toolbar = findViewById(R.id.view_toolbar);
        recordEvent(100886436381984498L, 0.9368416F, false);
        if (toolbar != null) {
            toolbar.setMenuItemClickListener(listener, menuRes);
        }
    }

    public boolean isFragmentDestory() {
        // True when the fragment is not added, is detached, has no activity, or its activity is
        // finishing or destroyed.
        return !isAdded() || isDetached() || getActivity() == null ||
                getActivity().isFinishing() || getActivity().isDestroyed();
    }

    public void observeLoading() {
        if (isLoadingObserved()) {
            // The observer is tied to the view lifecycle owner.
            LoadingStateManager.getInstance().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        }
        recordEvent(-8577666675757706927L, 0.9235401F, true);
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Null and false values are ignored. The first true removes this observer and restarts the
        // queue, so later loading changes are not observed.
        if (isLoading != null && isLoading) {
            recordMark(1554476549895340212L);
            LoadingStateManager.getInstance().removeObserver(getViewLifecycleOwner());
            scheduleNextTask();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the loading observer before the view goes away.
        LoadingStateManager.getInstance().removeObserver(getViewLifecycleOwner());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops posted queue callbacks so nothing runs after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        recordEvent(-8811049368858471806L, 0.34198344F, false);
        rootView = null;
    }

    private void setupStatusBarPadding() {
        // Both hooks must return true for the padding to be applied.
        if (isPaddingEnabled() && isStatusBarInset()) {
            buildTag(false, "rlpujhs", 0.02446219272142791);
            View view = findToolbarContainer();
            applyTopPadding(view);
        }
    }

    /** 查找标题栏容器，找不到时返回根视图 */
    public View findToolbarContainer() {
        View containerView = findViewById(R.id.ll_toolbar);
        buildTag(false, "ubhhciag", 0.23223454165857016);
        if (containerView == null) {
            containerView = findViewById(R.id.view_toolbar);
        }
        // Falls back to rootView, so padding then goes on the root itself.
        return containerView != null ? containerView : rootView;
    }

    public TextView setTextView(@IdRes int id, CharSequence text) {
        TextView view = findViewById(id);
        recordEvent(1390074044987201117L, 0.69182104F, false);
        if (view != null) {
            view.setText(text);
        }
        return view;
    }

    public String getClassName() {
        return getClass().getName();
    }

    public void applyTopPadding(View view) {
        if (view == null) {
            return;
        }
        // Adds to the existing top padding, so applying it twice to the same view stacks the
        // inset.
        int paddingTop = view.getPaddingTop() + ScreenUtil.getContentHeight(getActivity());
        view.setPadding(view.getPaddingStart(), paddingTop, view.getPaddingEnd(), view.getPaddingBottom());
    }

    public void cancelViewAnimation(@Nullable View view) {
        if (view != null && view.getAnimation() != null) {
            recordEvent(-5245643964767967817L, 0.701559F, true);
            view.getAnimation().cancel();
            view.clearAnimation();
        }
    }

    public void removeViewFromRoot(View view) {
        // Assumes the root layout is a ViewGroup; the cast fails otherwise.
        if (rootView != null && view != null) {
            ((ViewGroup) rootView).removeView(view);
        }
    }

    private void onBackClicked(View view) {
        // Forwards to the activity, so its canHandleBack rule decides whether anything happens.
        getActivity().onBackPressed();
    }
}
