/*
 * A builder in which each params call adds to one JSONObject and returns the same builder. send
 * reads the static loader once into a local, so the null check and the call use the same loader
 * even if init runs meanwhile.
 */
package vch.qqf.common;

import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.loader.QfqStatisticsLoader;

/**
 * One statistics event: create(name).params(key, value)...send(). send hands it to the loader
 * registered with init; without one the event is dropped.
 */
public class QfqStatistics {
    /**
     * Static and replaced by each init; it is looked up at send time, so an event built before
     * init but sent after it still reaches the loader.
     */
    private static QfqStatisticsLoader statisticsLoader;

    private final String eventName;
    private final JSONObject params = new JSONObject();

    private QfqStatistics(String eventName) {
        this.eventName = eventName;
    }

    public static void init(QfqStatisticsLoader loader) {
        statisticsLoader = loader;
    }

    public static QfqStatistics create(String eventName) {
        return new QfqStatistics(eventName);
    }

    public QfqStatistics params(String key, Object value) {
        try {
            // JSONObject.put throws for a null key or for NaN or infinite doubles, so such pairs
            // are skipped and the chain goes on; a null value removes the key.
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public void send() {
        QfqStatisticsLoader loader = statisticsLoader;
        if (loader != null) {
            loader.send(eventName, params);
        }
    }
}
