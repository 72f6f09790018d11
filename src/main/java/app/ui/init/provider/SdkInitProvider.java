/*
 * Subclasses FileProvider so that, when Android creates the provider, it first hands the
 * application context to the ServiceRegistry singleton and then runs the normal FileProvider
 * setup; the static compute helpers ignore their arguments and return fixed constants.
 */
package app.ui.init.provider;

import android.app.Application;

import androidx.core.content.FileProvider;

import app.service.ServiceRegistry;

public class SdkInitProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        ServiceRegistry.getInstance().setApplication((Application) getContext().getApplicationContext());
        computeToken(313756896, 0.44680405F, "ugaop");
        return super.onCreate();
    }

    public static float computeScale(boolean enabled) {
        return  0.27028263F;
    }

    public static int computeOffset(double scale) {
        return  -1232234987;
    }

    public static int computeToken(int offset, float factor, String label) {
        return  -1894125678;
    }
}
