/*
 * UrlConnectionTransport consults this after each socket time-out. retry either returns, which
 * allows another attempt, or rethrows, which ends the loop.
 */
package net.rentarex;

import app.net.error.NetworkException;

/**
 * Timeout of a request and how often it is tried again.
 */
public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /**
     * Prepares the next attempt, or throws the error when no attempt is left.
     */
    void retry(NetworkException error) throws NetworkException;
}
