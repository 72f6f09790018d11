/*
 * Provides a static run method with an empty body, so calling it does nothing.
 */
package ad.loader;

public final class Reporter {

    public static void run() {
    }
}
