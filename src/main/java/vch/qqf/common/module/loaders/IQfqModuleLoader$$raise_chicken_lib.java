/*
 * Adds the chicken library's two module classes through the shared register helper, so they follow
 * the same annotation rules. If this runs after another loader into the same map, entries with
 * matching ids are replaced.
 */
package vch.qqf.common.module.loaders;

import java.util.Map;

import app.feed.FeedChickenModule;
import app.feed.RaiseChickenModule;

/**
 * Registers the chicken library's tab modules under the ids of their @ModuleIds.
 */
public class IQfqModuleLoader$$raise_chicken_lib {

    public void loadInto(Map<String, Class<?>> moduleMap) {
        IQfqModuleLoader$$app_raise_chickens.register(moduleMap, RaiseChickenModule.class);
        IQfqModuleLoader$$app_raise_chickens.register(moduleMap, FeedChickenModule.class);
    }
}
