package error;

/**
 * The failure of a native ad request, handed to app.ads2.NativeAdListener.onAdFailed.
 */
public class AdError {
}
