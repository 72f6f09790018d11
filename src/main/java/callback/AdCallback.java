package callback;

/**
 * The ad-event callback that a native ad loader keeps (NativeAdController.setCallback).
 */
public interface AdCallback {
}
