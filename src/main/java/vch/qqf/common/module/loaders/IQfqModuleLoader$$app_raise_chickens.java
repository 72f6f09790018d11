/*
 * Fills a tab-name-to-class map by reading each module class's ModuleIds annotation and putting
 * one entry per declared id.
 */
package vch.qqf.common.module.loaders;

import java.util.Map;

import app.annotation.ModuleIds;
import app.module2.RedPacketGroupModule;
import app.module2.SettingFragmentModule;
import app.module2.WebFragmentModule;

/**
 * Registers the app's tab modules under the ids of their @ModuleIds.
 */
public class IQfqModuleLoader$$app_raise_chickens {

    public void loadInto(Map<String, Class<?>> moduleMap) {
        register(moduleMap, WebFragmentModule.class);
        register(moduleMap, SettingFragmentModule.class);
        register(moduleMap, RedPacketGroupModule.class);
    }

    static void register(Map<String, Class<?>> moduleMap, Class<?> moduleClass) {
        ModuleIds moduleIds = moduleClass.getAnnotation(ModuleIds.class);
        // Classes without the annotation are skipped rather than registered.
        if (moduleIds == null) {
            return;
        }
        for (String id : moduleIds.ids()) {
            // A repeated id overwrites the earlier class, so registration order decides which
            // module wins. Within loadInto, later calls beat earlier ones.
            moduleMap.put(id, moduleClass);
        }
    }
}
