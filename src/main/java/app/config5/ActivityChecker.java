/*
 * Contract for asking whether an Activity is active and for reading a height from it.
 */
package app.config5;

import android.app.Activity;

public interface ActivityChecker {
    boolean isActive(Activity activity);

    int getHeight(Activity activity);
}
