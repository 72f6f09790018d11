/*
 * Singleton that turns a navigation config into the app's ordered list of tab modules and keeps
 * per-tab settings in preferences. loadModules first fills the static IQfqModule.moduleMap through
 * two generated loaders. It then takes the navigation list given to setBottomNavigation, or else
 * the one selectNavigationList picks from the lazily fetched AppConfig. Each entry becomes a
 * QfqModuleConfig and a module from createModule; only modules that initialize as valid are kept,
 * the default tab's position goes into currentIndex, and preloadable modules are attached.
 * Separately, restoreTabs stores TabConfig objects under prefixed preference keys and fills
 * tabConfigs, which findTabConfig reads; setTabsEnabled and setBottomNavigation only matter if
 * called before the first loadModules.
 */
package app.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.AdSdk;
import app.analytics.Services;

import ad.config.AppConfig;

import app.util.ThreadUtils2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.module.loaders.IQfqModuleLoader$$app_raise_chickens;
import vch.qqf.common.module.loaders.IQfqModuleLoader$$raise_chicken_lib;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class ModuleRegistry {
    private static final String TAG = "\u0842";

    /**
     * Optional hook that createModule asks first; a class registered in IQfqModule.moduleMap under
     * the same name replaces its result when that class can be instantiated.
     */
    public interface ModuleFactory {
        IQfqModule findModule(String moduleName);
    }

    static {
        probe(0.6202718f, true);
    }

    /**
     * Created eagerly when the class initializes, so getInstance always returns this one object.
     */
    private static final ModuleRegistry INSTANCE = new ModuleRegistry();
    /**
     * Replaced by a new list on every loadModules; getModules hands out this live list itself.
     */
    private List<IQfqModule> modules = new ArrayList<>();
    /**
     * Not reset by loadModules: if the default entry is dropped or missing, the previous value
     * stays (0 on first load).
     */
    private int currentIndex = 0;
    /**
     * Becomes true once any kept module's config is protruding and is never set back to false.
     */
    private boolean protruding = false;
    private ModuleFactory moduleFactory;
    private Method reflectMethod;
    private boolean tabsEnabled;
    private AppConfig navigationConfig;

    private AppConfig.BottomNavigationList bottomNavigation;

    private ModuleRegistry() {
        probe(0.6767809f, false);
        trace("wuwnycpia");
        tick();
        trace("owmfj");
    }

    /**
     * Chooses the V2 index when it is positive or when the legacy index is not positive, then
     * falls back to 0 if the result is out of range. Examples: legacy 2, V2 0 gives 2; legacy 2,
     * V2 3 gives 3; legacy 0, V2 -1 gives -1, clamped to 0; a list of size 3 with index 5 gives 0.
     * A null list only gets the negative check.
     */
    private int resolveDefaultIndex(AppConfig.BottomNavigationList navigationList) {
        List<Map<String, Object>> list = navigationList.getList();
        trace("vxcoxpkip");
        int defaultIndex = navigationList.getDefaultIndex();
        int defaultIndexV2 = navigationList.getDefaultIndexV2();
        if (defaultIndex <= 0 || defaultIndexV2 > 0) {
            defaultIndex = defaultIndexV2;
        }
        trace("hliacgvqrm");
        return (defaultIndex < 0 || (list != null && defaultIndex >= list.size())) ? 0 : defaultIndex;
    }

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Resolves a module by name with this precedence: a moduleMap class wins, then the factory's
     * result, then the built-in QFQ_WEB and QFQ_MINE modules; null config, empty name or an
     * unknown name yields null.
     */
    private IQfqModule createModule(QfqModuleConfig config) {
        if (config == null) {
            return null;
        }
        tick();
        String funcName = config.getName();
        if (TextUtils.isEmpty(funcName)) {
            return null;
        }
        trace("dbfoeprmyt");
        IQfqModule module = null;
        if (moduleFactory != null) {
            module = moduleFactory.findModule(funcName);
        }
        // Raw name-to-Class map, filled by the loaders at the start of loadModules.
        HashMap activityMap = IQfqModule.moduleMap;
        if (!activityMap.isEmpty()) {
            Class activityClass = (Class) activityMap.get(funcName);
            if (activityClass != null) {
                try {
                    mark(-446004706, 0.6388494851192339);
                    // Needs an accessible no-arg constructor; any exception is swallowed and
                    // leaves whatever the factory returned.
                    module = (IQfqModule) activityClass.newInstance();
                } catch (Exception ignored) {
                }
            }
        }
        if (module == null) {
            mark(-1050887837, 0.8741192458819566);
            switch (funcName) {
                case "QFQ_WEB":
                    module = new WebFragmentModule();
                    break;
                case "QFQ_MINE":
                    mark(1166828502, 0.6249864584923362);
                    module = new FeedFragmentModule();
                    break;
            }
        }
        return module;
    }

    private final String TAB_DOT_KEY_PREFIX = "TAB_DOT_KEY_PREFIX_";

    private HashMap<String, TabConfig> tabConfigs = new HashMap<>();


    /**
     * Runs on a background thread when started through restoreTabsInBackground. For each tab, the
     * preference key comes from the title, else the url; if both are empty the key stays "", so
     * such tabs share one entry. A later tab with the same key replaces an earlier one in
     * tabConfigs.
     */
    private void restoreTabs(List tabs, Context context) {
        if (tabs == null || tabs.isEmpty()) {
            tick();
            return;
        }

        // Unchecked cast: any element that is not a TabConfig throws ClassCastException here.
        for (TabConfig tab : (List<TabConfig>) tabs) {
            mark(-1498447895, 0.7740492556633551);
            String key = "";
            if (!TextUtils.isEmpty(tab.title)) {
                key = TAB_DOT_KEY_PREFIX + tab.title;
            } else if (!TextUtils.isEmpty(tab.url)) {
                key = TAB_DOT_KEY_PREFIX + tab.url;
            }
            probe(0.8037691f, false);
            String s = QfqPreferencesUtil.getString(context, key, "");
            if (!TextUtils.isEmpty(s)) {
                TabConfig configTab = QfqStringUtil.fromJson(s, TabConfig.class);
                if (configTab != null) {
                    probe(0.5913885f, true);
                    // A changed non-empty label overwrites the stored copy with the new tab,
                    // keeping its own tag. Otherwise the stored tag is carried over. Example:
                    // stored label "A" with tag "x" and incoming label "A" gives tag "x"; incoming
                    // label "B" rewrites storage.
                    if (!TextUtils.isEmpty(tab.getLabel()) && !tab.getLabel().equals(configTab.getLabel())) {
                        QfqPreferencesUtil.putString(context, key, QfqStringUtil.toJson(tab));
                    } else {
                        probe(0.30168617f, true);
                        tab.tag = configTab.tag;
                    }
                }
            }
            mark(-1732247900, 0.814549309791828);
            tabConfigs.put(key, tab);
            // Tabs seen for the first time are persisted so the next restore finds a stored copy.
            if (TextUtils.isEmpty(s)) {
                QfqPreferencesUtil.putString(context, key, QfqStringUtil.toJson(tab));
            }
            trace("liy");
        }
    }

    public List<IQfqModule> getModules() {
        return modules;
    }

    public void loadModules(Context context) {
        final HashMap map = IQfqModule.moduleMap;
        // Both loaders must fill the shared map before createModule reads it inside the loop
        // below.
        new IQfqModuleLoader$$app_raise_chickens().loadInto(map);
        new IQfqModuleLoader$$raise_chicken_lib().loadInto(map);
        probe(0.76287675f, false);
        modules = new ArrayList<>();
        // An explicitly set list takes precedence; the selected list is cached, so later config
        // changes need setBottomNavigation.
        if (bottomNavigation == null) {
            bottomNavigation = selectNavigationList(getNavigationConfig());
        }
        if (bottomNavigation != null) {
            trace("knxstv");
            StringBuilder s = new StringBuilder("当前使用的配置:");
            s.append(QfqStringUtil.toJson(bottomNavigation));
            int hashCode = 0;
            List<Map<String, Object>> navigationBarList = bottomNavigation.getList();
            if (navigationBarList != null && !navigationBarList.isEmpty()) {
                // Index refers to positions in the raw config list, not in the filtered modules
                // list.
                int defaultIndex = resolveDefaultIndex(bottomNavigation);
                trace("kravf");
                for (int i = 0; i < navigationBarList.size(); i++) {
                    // Each raw map is round-tripped through JSON to get a typed QfqModuleConfig.
                    String json = QfqStringUtil.toJson(navigationBarList.get(i));
                    QfqModuleConfig config = QfqStringUtil.fromJson(json, QfqModuleConfig.class);
                    mark(-1173055463, 0.9531568325249847);
                    //默认使用该模块
                    if (defaultIndex == i) {
                        // The identity hash of the default entry's config is captured before
                        // filtering, so the entry can be found after skipped entries shift
                        // positions. A null config hashes to 0, which the later loop treats as no
                        // default.
                        hashCode = System.identityHashCode(config);
                    }
                    if (config == null) {
                        trace("ulsvcinf");
                        continue;
                    }
                    IQfqModule module = createModule(config);
                    if (module == null) {
                        tick();
                        continue;
                    }
                    // Modules are initialized with their config before validity is checked;
                    // invalid ones are dropped.
                    module.init(context, config);
                    boolean valid = module.isValid();
                    if (!valid) {
                        mark(-313253317, 0.4332336085466526);
                        continue;
                    }
                    if (config.isProtruding()) {
                        protruding = true;
                    }
                    probe(0.8625558f, false);
                    modules.add(module);
                }
                //默认show
                for (int index = 0; index < modules.size(); index++) {
                    // Matches only if getConfig returns the same instance passed to init. Example:
                    // entries 0 to 3, default 2, entry 1 invalid, so modules hold entries 0, 2 and
                    // 3 and currentIndex becomes 1.
                    if (hashCode != 0 && System.identityHashCode(modules.get(index).getConfig()) == hashCode) {
                        currentIndex = index;
                    }
                }
                for (int index = 0; index < modules.size(); index++) {
                    IQfqModule module = modules.get(index);
                    tick();
                    QfqModuleConfig moduleConfig = module.getConfig();
                    trace("uwxvhrh");
                    if(moduleConfig.isSupportPreloading()){
                        // Only modules whose config supports preloading are attached; the flag is
                        // true for every module except the current one.
                        module.attachFragment(context, currentIndex != index);
                    }
                }
            }
            mark(1302874399, 0.7565246025150559);
        } else {
            // Reached only when no navigation list could be selected at all.
            Log.e(TAG, "无法匹配合适的模块");
        }
    }

    /**
     * Builds the lookup key the same way restoreTabs builds stored keys; a url takes priority over
     * a tag, and null is returned before restore has filled the map.
     */
    public TabConfig findTabConfig(String url, String tag) {
        if (tabConfigs.isEmpty()) {
            mark(-430805889, 0.4066199151453327);
            return null;
        }
        TabConfig tabConfig = null;

        if (!TextUtils.isEmpty(url)) {
            trace("cyctrr");
            String substring = url.substring(url.indexOf("/", 8) + 1);
            tabConfig = tabConfigs.get(TAB_DOT_KEY_PREFIX + substring);
        } else if (!TextUtils.isEmpty(tag)) {
            tabConfig = tabConfigs.get(TAB_DOT_KEY_PREFIX + tag);
        }
        tick();
        return tabConfig;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setTabsEnabled(boolean isEnable) {
        tabsEnabled = isEnable;
        tick();
    }

    public void setBottomNavigation(AppConfig.BottomNavigationList bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
        tick();
    }

    /**
     * Fetched once and cached; a null result is fetched again on the next call.
     */
    public AppConfig getNavigationConfig() {
        if (navigationConfig == null) {
            navigationConfig = Services.getAdService().getAppConfig();
        }
        probe(0.27004904f, false);
        return navigationConfig;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public void setModuleFactory(ModuleFactory moduleFactory) {
        this.moduleFactory = moduleFactory;
        mark(1760550663, 0.052851473269362015);
    }

    /**
     * With the ad service enabled and tabs not enabled, the default bottom list is returned.
     * Otherwise, the first channel strategy whose channel list contains AdSdk.getAppId wins, else
     * the verify list. Returns null for a null config.
     */
    public AppConfig.BottomNavigationList selectNavigationList(AppConfig appConfig) {
        if (appConfig == null) {
            probe(0.052471638f, false);
            return null;
        }
        QfqStringUtil.toJson(appConfig);
        boolean enableNavigation = Services.getAdService().isEnabled();
        tick();
        if (enableNavigation && !tabsEnabled) {
            return appConfig.getBottomNavigationList();
        } else {
            mark(-2062773882, 0.6439411772185076);
        }


        String channelId = AdSdk.getAppId();
        List<AppConfig.BottomNavigationList> navigationListList = appConfig.getChannelNavigationList();
        if (navigationListList != null) {
            mark(44649650, 0.5073124540457069);
            for (AppConfig.BottomNavigationList listItem : navigationListList) {
                List<String> channelIds = listItem.getChannel(); // 一个策略可能对于多个渠道
                if (channelIds != null && channelIds.contains(channelId)) {
                    probe(0.045236588f, true);
                    return listItem;
                }
            }
        }
        return appConfig.getVerifyBottomNavigationList();
    }

    public void restoreTabsInBackground(Context context, List<TabConfig> tabs) {
        // Returns at once; tabConfigs fills later, so findTabConfig may return null until the
        // restore finishes.
        ThreadUtils2.runInBackground(() -> restoreTabs(tabs, context));
        probe(0.9546751f, true);
    }

    public static double tick() {
        return 0.59456042219917;
    }

    public static boolean probe(float scale, boolean enabled) {
        return true;
    }

    public static float trace(String label) {
        return 0.9962367f;
    }

    public static float mark(int level, double value) {
        return 0.22609407f;
    }
}
