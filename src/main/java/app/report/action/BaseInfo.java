/*
 * Base for the report builders. The constructor creates the shared jsObj and seeds it with the
 * default locale's country and language, and each subclass's toJsonObj then adds its own keys to
 * that same object. The private general builder assembles a separate object from AdManager2's
 * token, app id, channel, version name, SDK name and cached channel, plus the locale. It turns
 * empty values into empty strings.
 */
package app.report.action;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceUtils2;
import app.util.StringUtils2;

import codec.StringDecoder;

import ad.init.AdManager2;

public abstract class BaseInfo {

	/**
	 * Public and mutable, so subclasses and callers all write into this one object for the life of
	 * the instance.
	 */
	public JSONObject jsObj;

	public BaseInfo() {
		trackInit(-1152086446, -819129478, 0.58007056F, "");
		jsObj = new JSONObject();
		try{
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[]{ }), Locale.getDefault().getCountry());
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[]{ }), Locale.getDefault().getLanguage());
		}catch(Exception e){
			// On failure the constructor returns before flushInfo, but jsObj has already been
			// created, so subclasses can still write to it.
			return;
		}
		flushInfo(-1569382696);
	}

	private JSONObject toGenernalJsonObj() {

		JSONObject obj = new JSONObject();

		try {
			trackInit(-486673947, 1226454497, 0.5481417F, "");
			
			// A non-empty token stores the manager instance itself, not the token.
			obj.put(StringDecoder.getString(new byte[]{}, new byte[]{ }), StringUtils2.isEmpty(AdManager2.getInstance().getToken2()) ? "" : AdManager2.getInstance().getToken2());
			// Each value is fetched twice, once for the emptiness test and once to store. An empty
			// result is stored as an empty string.
			obj.put(StringDecoder.getString(new byte[]{ }, new byte[]{}), StringUtils2.isEmpty(AdManager2.getInstance().getAppIdOrDefault()) ? "" : AdManager2.getInstance().getAppIdOrDefault());
			obj.put(StringDecoder.getString(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(AdManager2.getInstance().getChannel()) ? "" : AdManager2.getInstance().getChannel());
			obj.put(StringDecoder.getString(new byte[]{ }, new byte[]{ }), StringUtils2.isEmpty(DeviceUtils2.getVersionName(AdManager2.getInstance().getContext())) ? "" : DeviceUtils2.getVersionName(AdManager2.getInstance().getContext()));
			obj.put(StringDecoder.getString(new byte[]{}, new byte[]{}), AdManager2.getInstance().getSdkName());
			refreshValue();
			obj.put(StringDecoder.getString(new byte[]{ }, new byte[]{ }), !StringUtils2.isEmpty(AdManager2.getInstance().getCachedChannel()) ? AdManager2.getInstance().getCachedChannel() : "");
			obj.put(StringDecoder.getString(new byte[] { }, new byte[]{}), Locale.getDefault().getCountry());
			obj.put(StringDecoder.getString(new byte[] { }, new byte[]{}), Locale.getDefault().getLanguage());
		} catch (JSONException e) {
			// The returned object then holds only the keys put before the failure.
			logException(0.16052462609959084, false, "");
		}
		flushInfo(-1985799715);
		return obj;
	}

	/**
	 * trackInit and flushInfo do nothing. logException and refreshValue return fixed values, which
	 * callers ignore.
	 */
	public static void trackInit(int invalidKeySize, int decodeInvalidType, float restoreDerivedKey, String autoAction) {
	}

	public static void flushInfo(int actionBonus) {
	}

	public static long logException(double writeMappingForm, boolean uuidFileT, String jsonBaseInfo) {
		return -2788149920957662170L;
	}

	public static float refreshValue() {
		return 0.8919966F;
	}

	public abstract JSONObject toJsonObj();
}
