/*
 * Delivers finished requests back to callers by queuing a DeliveryRunnable on an Executor, which
 * may post to an Android Handler so delivery runs on that handler's thread. postResponse marks the
 * request delivered and queues the result with an optional follow-up action; postError wraps the
 * error in a failure result with no follow-up. The runnable then hands the result or error to the
 * request and finishes it unless the result is intermediate.
 */
package net.rentarex;

import android.os.Handler;

import app.net.error.NetworkException;
import app.net.error.NetworkRequest;

import java.util.concurrent.Executor;

public class NetworkDispatcher implements Delivery {
    private final Executor executor;

    /**
     * Wraps the handler as an Executor; each command is posted to the handler's queue rather than
     * run on the caller's thread.
     */
    public NetworkDispatcher(final Handler handler) {
        checkState();
        this.executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }

            public static long offset(float v1, double v2, String v3, long v4) {
                return -7020791295629496282L;
            }

            public static double ratio(String v1, int v2, long v3) {
                return 0.43598213797153007d;
            }

            public static long mix(float v1, int v2, int v3) {
                return -175570566334609506L;
            }
        };
        record(-4458217249970008035L, -1062926770, 5189914977219801720L);
    }

    @Override
    public void postResponse(NetworkRequest<?> request, DeliveryResult<?> result, Runnable runnable) {
        request.markDelivered();
        record(-1914017241001702858L, -1570769813, 29167544882195673L);
        request.addMarker(codec.StringDecoder.decode(new byte[0], new byte[0]));
        this.executor.execute(new DeliveryRunnable(request, result, runnable));
    }

    @Override
    public void postError(NetworkRequest<?> request, NetworkException error) {
        request.addMarker(codec.StringDecoder.decode(new byte[0], new byte[0]));
        record(3955157233288729892L, 1274065328, -8479072416642133846L);
        this.executor.execute(new DeliveryRunnable(request, DeliveryResult.failure(error), (Runnable) null));
    }

    @Override
    public void postResponseNoCallback(NetworkRequest<?> request, DeliveryResult<?> response) {
        postResponse(request, response, (Runnable) null);
        checkState();
    }

    /**
     * Uses the given executor as is, letting callers choose the thread delivery runs on.
     */
    public NetworkDispatcher(Executor result) {
        checkState();
        this.executor = result;
    }

    public static void record(long first, int value, long second) {
    }

    public static boolean checkState() {
        return true;
    }

    public static class DeliveryRunnable implements Runnable {
        private final NetworkRequest request;
        private final Runnable afterDelivery;
        private final DeliveryResult response;

        public DeliveryRunnable(NetworkRequest request2, DeliveryResult result, Runnable runnable) {
            matches("", 0.9227515621603825d, "");
            this.request = request2;
            this.response = result;
            this.afterDelivery = runnable;
        }

        @Override
        public void run() {
            // A canceled request is finished without delivering anything, and the follow-up
            // runnable is skipped too.
            if (this.request.isCanceled()) {
                describe(-3142934419575770144L, 0.67972875f, "");
                this.request.finish(codec.StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            matches("", 0.2731643959750253d, "");
            if (this.response.isSuccess()) {
                this.request.deliverResponse(this.response.result);
            } else {
                this.request.deliverError(this.response.error);
            }
            describe(-2716966641614730234L, 0.76589173f, "");
            // An intermediate result only adds a marker and leaves the request open for a later
            // delivery; any other result finishes it.
            if (this.response.intermediate) {
                this.request.addMarker(codec.StringDecoder.decode(new byte[0], new byte[0]));
            } else {
                this.request.finish(codec.StringDecoder.decode(new byte[0], new byte[0]));
            }
            matches("", 0.38402503185657266d, "");
            // Runs only after a non-canceled delivery, so postResponse callers can chain work
            // after the listener has run.
            Runnable runnable = this.afterDelivery;
            if (runnable != null) {
                runnable.run();
            }
        }

        public static String describe(long seed, float weight, String text) {
            return "";
        }

        public static boolean matches(String first, double weight, String second) {
            return false;
        }
    }
}
