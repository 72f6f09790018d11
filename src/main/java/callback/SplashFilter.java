/*
 * Called with a code; returning false skips pulling the splash ad.
 */
package callback;

/**
 * Decides whether a splash ad may be pulled for the given code.
 */
public interface SplashFilter {
    boolean allows(String code);
}
