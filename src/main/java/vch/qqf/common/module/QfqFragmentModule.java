/*
 * Base class for fragment-backed tabs. init stores the config, getFragment builds the fragment
 * lazily, and attachFragment and onModuleSelected wrap it in transactions on the hosting activity.
 * All transaction work goes through beginTransaction. It gives null unless the context is a
 * FragmentActivity with a live fragment manager and a fragment exists, so nothing happens before
 * init.
 */
package vch.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.dto.QfqModuleConfig;

/**
 * A module whose page is a fragment in the pager's fragment_container. The fragment is made once,
 * by createFragment, and then shown or hidden as the tab is selected.
 */
public abstract class QfqFragmentModule implements IQfqModule {
    protected QfqModuleConfig config;
    protected Fragment fragment;
    protected boolean showing;

    public abstract Fragment createFragment();

    @Override
    public void init(Context context, QfqModuleConfig config) {
        this.config = config;
    }

    /**
     * Valid when it has a config and createFragment gives a fragment.
     */
    @Override
    public boolean isValid() {
        return config != null && getFragment() != null;
    }

    @Override
    public QfqModuleConfig getConfig() {
        return config;
    }

    @Override
    public Fragment getFragment() {
        // The fragment is built at most once per instance, and only after init. With no config
        // this keeps returning null. If createFragment gives null, it is asked again on the next
        // call.
        if (fragment == null && config != null) {
            fragment = createFragment();
        }
        return fragment;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void attachFragment(Context context, boolean hide) {
        FragmentTransaction transaction = beginTransaction(context);
        if (transaction == null) {
            return;
        }
        // This guards against adding the same fragment twice, which the fragment manager rejects.
        // A repeat attach then only applies the hide.
        if (!fragment.isAdded()) {
            transaction.add(getContainerId(context), fragment);
        }
        if (hide) {
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets this run after the activity has saved its state, at the
        // cost that the change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onModuleSelected(Context context, boolean selected, boolean userAction) {
        // showing is recorded before the transaction checks, so isShowing reflects the last
        // request even when no transaction could run.
        showing = selected;
        FragmentTransaction transaction = beginTransaction(context);
        if (transaction == null) {
            return;
        }
        if (selected) {
            if (!fragment.isAdded()) {
                transaction.add(getContainerId(context), fragment);
            }
            transaction.show(fragment);
        } else if (fragment.isAdded()) {
            transaction.hide(fragment);
        } else {
            return;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reports the tab shown, and whether the user picked it.
     */
    @Override
    public void statistics(boolean userAction) {
        if (config == null) {
            return;
        }
        QfqStatistics.create("bottomTab")
                .params("tab_name", config.getName())
                .params("tab_title", config.getTitle())
                .params("user_action", userAction)
                .send();
    }

    private FragmentTransaction beginTransaction(Context context) {
        // Calling getFragment here also triggers the lazy creation, so callers past a non-null
        // result can use the fragment field directly.
        if (!(context instanceof FragmentActivity) || getFragment() == null) {
            return null;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        if (manager.isDestroyed()) {
            return null;
        }
        return manager.beginTransaction();
    }

    private int getContainerId(Context context) {
        // The container id is looked up by name at run time, so the hosting layout must hold a
        // view with id fragment_container. With none, getIdentifier gives 0.
        return context.getResources().getIdentifier("fragment_container", "id", context.getPackageName());
    }
}
