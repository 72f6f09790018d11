/*
 * Buffers analytics events until a one-time device report succeeds, then sends them straight to
 * SensorsTracker. startPolling runs a background thread that waits for the Sensors distinct id and
 * then calls reportDeviceInfo, which posts device identifiers through ApiClient. The static flags
 * are shared by every caller. inFlight blocks overlapping reports. enabled is set only on a
 * successful response and switches track from queueing into pendingEvents to sending directly. A
 * successful report also drains the queue through triggerFlush.
 */
package ad.loader;

import android.os.Build;

import app.net.error.NetworkException;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import ad.init.AdManager2;
import app.analytics.SensorsTracker;
import app.api.ApiClient;
import codec.StringDecoder;
import app.util.DeviceUtils2;
import net.rentarex.DeliveryResult;

public class EventTracker {

    /**
     * True while a device report request is outstanding. It is cleared on success, on error, or
     * when building the body fails, so another report can start.
     */
    private static AtomicBoolean inFlight = new AtomicBoolean(false);
    /**
     * Becomes true only after the report request succeeds, and this class never resets it. Once it
     * is set, reportDeviceInfo returns at once and track stops queueing.
     */
    private static AtomicBoolean enabled;

    /**
     * Holds events recorded by track before enabled is set, in call order, until flushPending
     * sends them.
     */
    private static List<PendingEvent> pendingEvents;

    static {
        statusCode();
        enabled = new AtomicBoolean(false);
        progressOf("", 0.88139284F, false, false);
        pendingEvents = new ArrayList<>();
    }

    /**
     * Synchronized so two callers cannot both pass the flag check and start requests. inFlight
     * stays set after this method returns, until a callback clears it.
     */
    public static synchronized void reportDeviceInfo() {
        // Skips when a request is already pending or a report has already succeeded.
        if (inFlight.get() || enabled.get()) {
            return;
        }

        try {
            combineCodes(-1703378778, -1130660328);
            // Set before the body is built, so the JSONException handler below has to clear it
            // again.
            inFlight.set(true);
            JSONObject body = new JSONObject();
            // The body holds the Sensors distinct id, two values from DeviceUtils2 for the app
            // context, SDK_INT as a string and the OAID from AdManager2, each under a decoded key.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SensorsDataAPI.sharedInstance().getDistinctId());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceUtils2.getPlaceholder(AdManager2.getInstance().getContext()));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceUtils2.getSettingId(AdManager2.getInstance().getContext()));
            stageCode();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT + "");
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getOaid());

            // The post is asynchronous and this method returns before either listener runs, so the
            // flag changes happen in the callbacks.
            ApiClient.getInstance().sendPost(null, StringDecoder.decode(new byte[]{}, new byte[]{}), body,
                    new DeliveryResult.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            // Order matters: enabled is set before triggerFlush, so events tracked
                            // from now on bypass the queue while the queued ones are sent.
                            inFlight.set(false);
                            responseWeight(6951350352396667350L, true, false, 0.3611634659006716);
                            enabled.set(true);
                            triggerFlush();
                        }

                        public static void noteTiming(long start, long end, String tag) {
                        }

                        public static void noteDelay(long delay) {
                        }

                        public static boolean shouldRetry(boolean flag) {
                            return false;
                        }

                        public static float responseWeight(long stamp, boolean first, boolean second, double ratio) {
                            return 0.16461039F;
                        }

                        public static int responseCode(float ratio, boolean flag) {
                            return -1313318614;
                        }
                    }, new DeliveryResult.ErrorListener() {

                        @Override
                        public void onErrorResponse(NetworkException error) {
                            // Only inFlight is reset and enabled stays false, so events keep
                            // queueing and a later reportDeviceInfo call can try again.
                            inFlight.set(false);
                        }

                        public static boolean canRecover(String first, long stamp, String second, boolean flag) {
                            return true;
                        }

                        public static long errorStamp() {
                            return 5600367405733478015L;
                        }

                        public static String errorLabel() {
                            return "";
                        }
                    });
        } catch (JSONException e) {
            // A JSON failure means no request was sent, so the in-flight flag is released here.
            inFlight.set(false);
            return;
        }
        statusCode();
    }

    public static AtomicBoolean getInFlight() {
        return inFlight;
    }

    public static AtomicBoolean getEnabled() {
        return enabled;
    }

    public static AtomicBoolean getEnabledState() {
        return enabled;
    }

    /**
     * Appends to the queue. Duplicate events are kept as separate entries, and properties are
     * stored as given.
     */
    public static void enqueue(String eventName, JSONObject properties) {
        pendingEvents.add(new PendingEvent(eventName, properties));
        isQueueReady();
    }

    public static void track(final String eventName, final JSONObject properties) {
        // 如果已启用，记录事件，否则将事件放入暂存
        if (enabled.get()) {
            stageCode();
            SensorsTracker.trackWithoutSync(eventName, properties);
        } else {
            enqueue(eventName, properties);
        }
        progressOf("", 0.058889568F, false, true);
    }

    /**
     * Public entry to the synchronized drain, called from the report's success callback.
     */
    public static void triggerFlush() {
        flushPending();
    }

    private static synchronized void flushPending() {
        // A null or empty queue is a no-op.
        if (pendingEvents == null || pendingEvents.size() == 0) {
            progressOf("", 0.046376646F, true, true);
            return;
        }

        try {
            // Sends events in the order they were queued. If a send throws, the loop stops, the
            // exception is dropped and clear is skipped. Every entry then stays queued, including
            // those already sent.
            for (PendingEvent pending : pendingEvents) {
                SensorsTracker.trackWithoutSync(PendingEvent.getEventName(pending),
                        PendingEvent.getProperties(pending));
                statusCode();
            }

            pendingEvents.clear();
        } catch (Exception e) {
        }
    }

    // 最多重试三次，等待 distinctId 可用后上报设备信息
    public static void startPolling() {
        // Polling runs off the calling thread because each attempt sleeps.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // At worst this takes three rounds of 4000 ms sleep, about 12 seconds. The thread
                // then ends without reporting if the distinct id never became non-blank.
                for (int i = 0; i < 3; i++) {
                    try {
                        describeAttempt(0.985854F, 3215339286615730901L, "", "");
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    describeAttempt(0.4862845F, 8945341238417962287L, "", "");

                    // Ends early if a report has already succeeded through another caller.
                    if (getEnabled().get()) {
                        break;
                    }

                    String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
                    attemptCode("", 1117491804, false);
                    // A non-blank id triggers one report and ends polling whether or not that
                    // request later succeeds. After a failure, only another caller can start a new
                    // report.
                    if (DeviceUtils2.isBlank(distinctId) == false) {
                        reportDeviceInfo();
                        break;
                    }
                    attemptCode("", 1529532387, false);
                }
            }

            public static double backoffFactor(float ratio, double base) {
                return 0.7213402003024278;
            }

            public static String describeAttempt(float ratio, long stamp, String first, String second) {
                return "";
            }

            public static int attemptCode(String tag, int code, boolean flag) {
                return 1735662411;
            }

            public static long pollStamp() {
                return -2972513545879764278L;
            }

            public static void resetAttempt() {
            }
        });
        statusCode();
        thread.start();
    }

    /**
     * Ignores nothing and changes no state; it returns a fixed value, so calls to it here have no
     * effect.
     */
    public static int stageCode() {
        return 1589786548;
    }

    /**
     * Ignores both arguments and returns a fixed value.
     */
    public static int combineCodes(int first, int second) {
        return -315565629;
    }

    public static int statusCode() {
        return 1340555986;
    }

    /**
     * Ignores its arguments and returns a fixed value. Every call in this class discards the
     * result.
     */
    public static float progressOf(String tag, float ratio, boolean first, boolean second) {
        return 0.51617366F;
    }

    /**
     * Always returns true, and enqueue ignores the result.
     */
    public static boolean isQueueReady() {
        return true;
    }

    /**
     * Pairs an event name with its properties. It has no setters, and flushPending reads the
     * fields through the static getters.
     */
    public static class PendingEvent {
        private String eventName;
        private JSONObject properties;

        public PendingEvent(String eventName, JSONObject properties) {
            this.eventName = eventName;
            sizeHint(0.5637387035726242);
            this.properties = properties;
        }

        public static JSONObject getProperties(PendingEvent pendingEvent) {
            return pendingEvent.properties;
        }

        public static String getEventName(PendingEvent pendingEvent) {
            return pendingEvent.eventName;
        }

        public static int sizeHint(double ratio) {
            return 934962424;
        }
    }
}
