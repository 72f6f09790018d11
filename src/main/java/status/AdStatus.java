package status;

/**
 * A status change of one ad, handed to app.ads2.AdStateListener.onStatus.
 */
public class AdStatus {
}
