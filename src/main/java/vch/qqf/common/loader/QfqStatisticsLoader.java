/*
 * Declares one hook that sends a named statistics event with its JSON parameters.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * Implemented by the app to send statistics events to its analytics.
 */
public interface QfqStatisticsLoader {

    void send(String key, JSONObject jsonObject);
}
