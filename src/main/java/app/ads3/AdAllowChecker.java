/*
 * Answers whether a post may show an ad; the shown check returns false for any arguments.
 */
package app.ads3;

public final class AdAllowChecker {
    public static boolean isAllowed(String postId, float threshold, int expected) {
        return false;
    }
}
