/*
 * Static helpers: isValidAccount always returns false, and getClassName returns AccountApi's
 * qualified name for any argument.
 */
package app.service;

public final class AccountApiHelper {
    public static boolean isValidAccount(String value) {
        return false;
    }

    public static String getClassName(AccountApi ignored) {
        return AccountApi.class.getName();
    }
}
