/*
 * Starts the manifest-declared AndroidX Startup initializers on demand by calling
 * discoverAndInitialize on AppInitializer.
 */
package app.util7;

import android.app.Application;

import androidx.startup.AppInitializer;

import java.lang.reflect.Method;

/**
 * Runs the app's startup initializers once the privacy terms are agreed (the other processes run
 * them at once from BaseApp).
 */
public class AppBootstrap {

    public static void init(Application application) {
        AppInitializer appInitializer = AppInitializer.getInstance(application);
        try {
            // The method is not public, so it is looked up and opened by reflection. Any failure
            // is printed, and start-up continues without the initializers.
            Method method = appInitializer.getClass().getDeclaredMethod("discoverAndInitialize");
            method.setAccessible(true);
            method.invoke(appInitializer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
