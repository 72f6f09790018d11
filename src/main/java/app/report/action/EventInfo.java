/*
 * Builds an event report. The SensorsTracker preset properties get the SDK name, the app id and
 * any sensorData entries whose keys are new. That object is stored as a string under one key of
 * jsObj, and the event name goes under another. Set eventName and sensorData before toJsonObj,
 * which reads both fields. ParamSigner.buildLiteParams runs in finally, so it applies even when
 * building fails.
 */
package app.report.action;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils2;
import app.util.ParamSigner;

import codec.StringDecoder;

import ad.init.AdManager2;

import app.analytics.SensorsTracker;

public class EventInfo extends BaseInfo {

	private String eventName;
	/**
	 * May be null, in which case the report carries only the preset properties plus the SDK name
	 * and app id.
	 */
	private JSONObject sensorData;

	// Copies entries from tempSensorData whose keys are not yet in jsObj.
	private JSONObject writeToJson(JSONObject jsObj, JSONObject tempSensorData) {
		// Null input returns jsObj unchanged. When both objects have a key, the existing value
		// wins: for example, a sensorData SDK name key would not replace the one set by toJsonObj.
		if (tempSensorData != null) {
			try {
				reportWriteStep(0.8365147F);
				Iterator<String> keysIterator = tempSensorData.keys();
				while (keysIterator.hasNext()) {
					reportEventStep(-6536116946668142774L);
					String key = keysIterator.next();
					Object value = tempSensorData.opt(key);
					if (!jsObj.has(key)) {
						jsObj.put(key, value);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// On failure, the keys copied before the exception are kept, and the closing
				// reportWriteStep call is skipped.
				return jsObj;
			}
			reportWriteStep(0.039826393F);
		}
		return jsObj;
	}

	/**
	 * computeFlag, reportWriteStep, reportEventStep and reportSend ignore their arguments and
	 * either return constants or do nothing.
	 */
	public static float computeFlag(boolean ensuredIdentifying) {
		return 0.49313575F;
	}

	public static float reportWriteStep(float faceParamSize) {
		return 0.5698346F;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
		reportWriteStep(0.62533814F);
	}

	public void setSensorData(JSONObject sensorData) {
		this.sensorData = sensorData;
		reportEventStep(-5641228089325589709L);
	}

	public static float reportEventStep(long akSize) {
		return 0.12011367F;
	}

	public static void reportSend(double mirrorBlockAnimTime, double writeValueString, double startVertical) {
	}

	@Override
	public JSONObject toJsonObj() {
		try {
			JSONObject sensorJsonObj = SensorsTracker.getPresetProperties2();
			reportEventStep(8994913264370339885L);
			sensorJsonObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), AdManager2.getInstance().getSdkName());

			String id = AdManager2.getInstance().adConfig.getAppId();
			sensorJsonObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), StringUtils2.isEmpty(id) ? "" : id);

			// The return value is not needed because writeToJson adds to sensorJsonObj in place.
			writeToJson(sensorJsonObj, sensorData);

			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), sensorJsonObj.toString());
			
			reportSend(0.3317239408250352, 0.17564821531372432, 0.09281122285711396);
			// A null eventName makes org.json's put drop this key instead of storing null.
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), eventName);
			reportEventStep(-6044692782395520577L);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ParamSigner.buildLiteParams(jsObj);
		}
		return jsObj;
	}
}
