/*
 * Exception that can carry an Intent for resolving the failure; only the Intent constructor sets
 * it, so after either message constructor getResolutionIntent returns null.
 */
package app.net.error;

import android.content.Intent;

/**
 * The account token could not be had; the intent, when given, lets the user resolve it.
 */
public class AuthFailureException extends NetworkException {
    private Intent resolutionIntent;

    public AuthFailureException(Intent intent) {
        resolutionIntent = intent;
    }

    public AuthFailureException(String message) {
        super(message);
    }

    public AuthFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public Intent getResolutionIntent() {
        return resolutionIntent;
    }
}
