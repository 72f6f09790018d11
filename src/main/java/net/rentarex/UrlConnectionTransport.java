/*
 * Performs a request synchronously over HttpURLConnection on the caller's thread, which is the
 * queue's worker. Each pass of the loop opens a fresh connection, sends the method, headers and
 * optional body, then reads the status and the full body. It packs these with all headers and the
 * elapsed time into a NetworkResponse. Only a socket time-out loops back, and only after the
 * request's retry policy agrees. Other I/O failures and non-2xx statuses end the call with a
 * NetworkException.
 */
package net.rentarex;

import app.net.error.ClientError;
import app.net.error.NetworkException;
import app.net.error.NetworkRequest;
import app.net.error.ServerError;
import app.net.error.TimeoutError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends a request with HttpURLConnection. A time-out is tried again as the request's retry
 * policy allows; a status outside 2xx fails with ClientError (4xx) or ServerError.
 */
public class UrlConnectionTransport implements Transport {

    @Override
    public NetworkResponse performRequest(NetworkRequest<?> request) throws NetworkException {
        // Taken once, before the loop, so the time set on each error and response covers all
        // attempts, not just the last one.
        long start = System.currentTimeMillis();
        // Leaves only by returning a 2xx response or by throwing. The retry policy's throw is what
        // ends a run of time-outs.
        while (true) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                // The same value bounds both connecting and each blocking read; exceeding either
                // raises SocketTimeoutException.
                connection.setConnectTimeout(request.getTimeoutMs());
                connection.setReadTimeout(request.getTimeoutMs());
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setRequestMethod(methodName(request.getMethod()));
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                byte[] body = request.getBody();
                // A null body sends no Content-Type and opens no output stream. The Content-Type
                // set here replaces any header of the same name copied above.
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
                int statusCode = connection.getResponseCode();
                // getResponseCode gives -1 when the reply is not valid HTTP. Throwing an
                // IOException turns that into a plain NetworkException below.
                if (statusCode == -1) {
                    throw new IOException("No response code");
                }
                // For statuses of 400 and above, HttpURLConnection gives the body only through
                // getErrorStream, because getInputStream would throw. The error stream may be null
                // when there is no body.
                InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                // A missing stream gives an empty array rather than null, so the response data is
                // never null.
                byte[] data = in == null ? new byte[0] : readAll(in);
                List<HttpHeader> headers = new ArrayList<>();
                for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                    // getHeaderFields maps the status line to a null key. Skipping it keeps only
                    // real headers, and each value of a repeated header becomes its own entry.
                    if (field.getKey() != null) {
                        for (String value : field.getValue()) {
                            headers.add(new HttpHeader(field.getKey(), value));
                        }
                    }
                }
                // The elapsed time counts from start. For example, two 5000 ms time-outs followed
                // by a 300 ms success give about 10300.
                NetworkResponse response = new NetworkResponse(statusCode, data, false,
                        System.currentTimeMillis() - start, headers);
                // Only 400 to 499 picks ClientError, so any other non-2xx status becomes
                // ServerError. For example, 404 gives ClientError, while 304 and 503 give
                // ServerError.
                if (statusCode < 200 || statusCode > 299) {
                    NetworkException error = statusCode >= 400 && statusCode <= 499
                            ? new ClientError(response) : new ServerError(response);
                    error.setNetworkTimeMs(response.networkTimeMs);
                    throw error;
                }
                return response;
            } catch (SocketTimeoutException e) {
                TimeoutError error = new TimeoutError(e);
                error.setNetworkTimeMs(System.currentTimeMillis() - start);
                request.getRetryPolicy().retry(error);
                request.addMarker("timeout-retry");
            } catch (IOException e) {
                NetworkException error = new NetworkException(e);
                error.setNetworkTimeMs(System.currentTimeMillis() - start);
                throw error;
            } finally {
                // Runs on every pass, so a timed-out connection is released before the next
                // attempt opens a new one. It is null when opening the URL failed.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Any method code other than POST, PUT and DELETE is sent as GET, including an unrecognised
     * value.
     */
    private static String methodName(int method) {
        switch (method) {
            case NetworkRequest.Method.POST:
                return "POST";
            case NetworkRequest.Method.PUT:
                return "PUT";
            case NetworkRequest.Method.DELETE:
                return "DELETE";
            default:
                return "GET";
        }
    }

    /**
     * Reads 4096-byte chunks until end of stream. The stream is closed even when a read throws.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
