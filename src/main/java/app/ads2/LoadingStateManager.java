package app.ads2;

/**
 * One loaded native ad, as NativeAdListener receives it.
 */
public interface LoadingStateManager {
}
