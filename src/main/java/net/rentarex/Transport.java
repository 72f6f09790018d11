/*
 * Abstracts the step that executes a request and returns its NetworkResponse, or throws
 * NetworkException.
 */
package net.rentarex;

import app.net.error.NetworkException;
import app.net.error.NetworkRequest;

public interface Transport {
    NetworkResponse performRequest(NetworkRequest<?> request) throws NetworkException;
}
