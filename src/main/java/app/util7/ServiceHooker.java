/*
 * Offers installHooks, which returns at once without doing anything, so calling it any number of
 * times has no effect.
 */
package app.util7;

import android.content.Context;

/**
 * Installs the service hooks that BaseSplashActivity asks for when the session config turns on
 * sync or auto refresh. The code names no hook to install, and this app builds its session
 * config with both flags off, so there is nothing to install.
 */
public class ServiceHooker {

    public static void installHooks(Context context) {
    }
}
