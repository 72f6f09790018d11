/*
 * Defines a bottom-tab module. init hands it its config, isValid and getFragment tell whether it
 * can be shown, attachFragment and onModuleSelected drive its page, and statistics reports a tab
 * view. The two collections are interface fields, so they are implicitly static and final. Every
 * implementer and the module loaders that fill moduleMap share the same instances across the
 * process.
 */
package vch.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import vch.qqf.common.dto.QfqModuleConfig;

/**
 * A bottom-tab module.
 */
public interface IQfqModule {

    /**
     * Module classes by tab name, filled by the module loaders.
     */
    HashMap<String, Class<?>> moduleMap = new HashMap<>();

    /**
     * Names of activities that must not be covered by the splash ad when the app comes back.
     */
    Set<String> splashWhiteList = new HashSet<>();

    void init(Context context, QfqModuleConfig config);

    boolean isValid();

    QfqModuleConfig getConfig();

    Fragment getFragment();

    /**
     * Adds the fragment to the page ahead of its selection, hidden when hide is true.
     */
    void attachFragment(Context context, boolean hide);

    /**
     * Shows the module's page when selected, hides it when not.
     */
    void onModuleSelected(Context context, boolean selected, boolean userAction);

    boolean isShowing();

    void statistics(boolean userAction);
}
