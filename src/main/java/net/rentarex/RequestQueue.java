/*
 * Runs network requests on a fixed pool of four worker threads. add marks the request and returns
 * it at once. perform then runs on a worker: it asks the transport for the raw response, lets the
 * request parse it, and passes the parsed result or any error to the delivery. The transport,
 * delivery and pool are shared by every request added to this queue.
 */
package net.rentarex;

import app.net.error.NetworkException;
import app.net.error.NetworkRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each added request on a worker thread through the transport, parses the response there,
 * and hands the result or the error to the delivery (the main thread).
 */
public class RequestQueue {
    private static final int THREAD_POOL_SIZE = 4;

    private final Transport transport;
    private final Delivery delivery;
    /**
     * At most four requests run at once. Further ones wait in the executor's unbounded queue, in
     * the order they were added.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);

    public RequestQueue(Transport transport, Delivery delivery) {
        this.transport = transport;
        this.delivery = delivery;
    }

    public <T> NetworkRequest<T> add(final NetworkRequest<T> request) {
        request.addMarker("add-to-queue");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    private <T> void perform(NetworkRequest<T> request) {
        // Cancellation is only checked before the network call. A request canceled while in flight
        // is still parsed and passed to the delivery.
        if (request.isCanceled()) {
            request.finish("network-discard-cancelled");
            return;
        }
        try {
            NetworkResponse response = transport.performRequest(request);
            request.addMarker("network-http-complete");
            DeliveryResult<T> result = request.parseNetworkResponse(response);
            request.addMarker("network-parse-complete");
            delivery.postResponse(request, result, null);
        } catch (NetworkException e) {
            delivery.postError(request, e);
        } catch (RuntimeException e) {
            // Wrapping unchecked exceptions, such as one thrown by parseNetworkResponse, makes
            // such a failure reach the delivery as an error instead of ending the task with no
            // callback.
            delivery.postError(request, new NetworkException(e));
        }
    }
}
