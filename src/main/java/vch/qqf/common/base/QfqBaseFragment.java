/*
 * Turns lifecycle and tab hide or show events into onFragmentVisible calls and records the last
 * state in isVisible.
 */
package vch.qqf.common.base;

import androidx.fragment.app.Fragment;

/**
 * A fragment told through onFragmentVisible when it comes into or out of view: on resume and
 * pause while not hidden, and when shown or hidden as a tab page.
 */
public abstract class QfqBaseFragment extends Fragment {
    protected boolean isVisible;

    /**
     * Subclasses that override this must call super, or isVisible stops tracking and onPause may
     * skip its false report.
     */
    public void onFragmentVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onFragmentVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The check avoids reporting false for a fragment that was hidden, and so never reported
        // true.
        if (isVisible) {
            onFragmentVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Without the resumed check, a tab shown while its activity is paused would be reported
        // visible too early; onResume reports it later.
        if (isResumed()) {
            onFragmentVisible(!hidden);
        }
    }
}
