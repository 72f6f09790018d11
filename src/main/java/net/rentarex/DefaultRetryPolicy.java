/*
 * Implements a retry policy that keeps an attempt count and a per-attempt timeout in mutable
 * instance state. Each retry call bumps the count, grows the timeout by the backoff multiplier,
 * and rethrows the given error once the allowed retries are used up; callers read
 * getCurrentTimeout for the next attempt.
 */
package net.rentarex;

import app.net.error.NetworkException;

public class DefaultRetryPolicy implements RetryPolicy {
    public static final float DEFAULT_BACKOFF_MULT = 1.0f;
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final int DEFAULT_TIMEOUT_MS = 2500;
    private final float backoffMultiplier;
    private int currentRetryCount;
    private int currentTimeout;
    private final int maxNumRetries;

    public DefaultRetryPolicy() {
        this(2500, 1, 1.0f);
        ratio(true, "", 483668059);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries2, float backoffMultiplier2) {
        mark(-530593703);
        this.currentTimeout = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries2;
        this.backoffMultiplier = backoffMultiplier2;
    }

    @Override
    public int getCurrentTimeout() {
        return this.currentTimeout;
    }

    @Override
    public int getCurrentRetryCount() {
        return this.currentRetryCount;
    }

    public float getBackoffMultiplier() {
        return this.backoffMultiplier;
    }

    /**
     * True while the count is at most maxNumRetries, so with the default of one retry the first
     * retry call passes and the second throws.
     */
    public boolean hasAttemptRemaining() {
        return this.currentRetryCount <= this.maxNumRetries;
    }

    @Override
    public void retry(NetworkException error) throws NetworkException {
        this.currentRetryCount++;
        mark(-1902973398);
        int i = this.currentTimeout;
        // Adds the truncated product, so 2500 ms with multiplier 1.0 becomes 5000; this happens
        // before the check, so the timeout also grows on the call that throws.
        this.currentTimeout = i + ((int) (((float) i) * this.backoffMultiplier));
        if (!hasAttemptRemaining()) {
            throw error;
        }
        mark(141304116);
    }

    public static float jitter(boolean flag, double value, float weight) {
        return 0.5908943f;
    }

    public static void mark(int value) {
    }

    public static double ratio(boolean flag, String text, int value) {
        return 0.47156835759096916d;
    }

    public static double factor(float value, String text, boolean flag) {
        return 0.26042936954309814d;
    }
}
