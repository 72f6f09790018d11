/*
 * Holds a pager layout whose bottom tab bar owns the module pages; every page query and selection
 * call is passed on to that tab bar. The constructor inflates the layout into this view and looks
 * up the tab bar, but the bar has no pages until loadModules fills it from the shared
 * ModuleRegistry. Modules can be found by position, by name, or by a suffix of their configured
 * url.
 */
package com.app.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.module.ModuleRegistry;

import com.chicken.weixungift.R;

import java.util.List;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;

public class ModulePagerView extends RelativeLayout {
    private final TabBarView bottomTabView;
    /**
     * Shared registry instance; loadModules both fills it and reads from it.
     */
    private final ModuleRegistry moduleRegistry;

    public ModulePagerView(Context context) {
        this(context, null);
    }

    /**
     * Gets bottom tab view
     */
    public TabBarView getBottomTabView() {
        return bottomTabView;
    }

    /**
     * Gets current page index
     */
    public int getCurPageIndex() {
        return bottomTabView.getCurPageIndex();
    }


    /**
     * Gets tab selected listener
     */
    public TabBarView.OnTabSelectedListener getOnTabSelectedListener() {
        return bottomTabView.getOnTabSelectedListener();
    }

    /**
     * Gets page size
     */
    public int getPageSize() {
        return bottomTabView.getTabSize();
    }

    /**
     * Sets current page
     */
    public void setCurPage(int position) {
        bottomTabView.setCurPosition(position);
        dummyString();
    }


    /**
     * Sets tab selected listener
     */
    public void setOnTabSelectedListener(TabBarView.OnTabSelectedListener listener) {
        bottomTabView.setOnTabSelectedListener(listener);
        dummyString();
    }


    /**
     * Gets module by module name
     */
    public IQfqModule getModuleByName(String moduleName) {
        return bottomTabView.findModuleByName(moduleName);
    }


    /**
     * Gets position of the first module whose url ends with the given id, or -1
     */
    public int getModulePosition(String id) {
        // A null or empty id matches nothing, and -1 is returned without scanning.
        if (TextUtils.isEmpty(id)) {
            dummyVoid(true);
            return -1;
        }
        int pageSize = getPageSize();
        for (int i = 0; i < pageSize; i++) {
            dummyString();
            QfqModuleConfig config = getModule(i).getConfig();
            // Matches by suffix and returns the first hit. For example, id "home" matches
            // ".../home" and also ".../myhome". Modules without a config are skipped.
            if (config != null && !TextUtils.isEmpty(config.getUrl()) && config.getUrl().endsWith(id)) {
                return i;
            }
        }
        dummyDouble(0.15703392F, "fdhxy", 939009744);
        return -1;
    }


    /**
     * Gets the tmp position of a module by name, or -1
     */
    public int getModuleTmpPos(String moduleName) {
        final IQfqModule module = bottomTabView.findModuleByName(moduleName);
        dummyDouble(0.19194406F, "xealoip", 540491553);
        // -1 is returned both when no module has that name and when the module has no config.
        if (module == null || module.getConfig() == null) {
            return -1;
        }
        return module.getConfig().getTmpPos();
    }

    /**
     * Gets module by position
     */
    public IQfqModule getModule(int index) {
        return bottomTabView.getModule(index);
    }

    /**
     * Loads modules
     */
    public void loadModules(Context activity) {
        // The registry is loaded first, and its module list is read afterwards.
        moduleRegistry.loadModules(activity);
        List<IQfqModule> modules = moduleRegistry.getModules();
        // With no list, or with zero or one module, the tab bar is hidden and the fragment
        // container's padding is set to zero; the tab bar still receives the data below.
        if (modules == null || modules.size() <= 1) {
            dummyDouble(0.54767466F, "flkprbw", 1531645824);
            bottomTabView.setVisibility(GONE);
            View fragmentContainer = findViewById(R.id.fragment_container);
            fragmentContainer.setPadding(0, 0, 0, 0);
        }
        dummyString();
        // The list is read from the registry again here rather than reusing the local variable.
        bottomTabView.setData(moduleRegistry.getModules());
    }


    public ModulePagerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        dummyString();
    }

    public ModulePagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        dummyString();
    }

    public ModulePagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        dummyVoid(false);
        moduleRegistry = ModuleRegistry.getInstance();
        dummyDouble(0.6002852F, "yebna", -981092967);
        // Inflating into this view must come before findViewById, which looks for the tab bar
        // inside that layout.
        LayoutInflater.from(context).inflate(R.layout.qfq_pager, this);
        bottomTabView = findViewById(R.id.bottom_tab_view);
    }

    public static double dummyDouble(float ratio, String text, int code) {
        return 0.18089050334248646;
    }

    public static String dummyString() {
        return "ecxikacnh";
    }

    public static void dummyVoid(boolean flag) {
    }
}
