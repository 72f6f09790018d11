/*
 * Builds a lighter device report into the inherited jsObj. It adds a placeholder id, the SDK
 * level, the package name, screen height and width, manufacturer, model and one stored counter,
 * then passes the object to ParamSigner.buildLiteParams. Unlike AppInfo, it catches every
 * Exception, so a failure such as a null context leaves a partial object rather than propagating.
 * The lite parameters are added in either case.
 */
package app.report.action;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceUtils2;
import app.util.ParamSigner;
import app.util.PrefsStore;
import app.util7.DisplayUtils;

import codec.StringDecoder;

import ad.init.AdManager2;

public class DeviceInfo extends BaseInfo {

	private String model;
	private String osversion;
	private String brand;
	private String screenheight;
	private String screenwidth;
	private String mac;
	private String packagename;
	@Override
	public JSONObject toJsonObj() {
		try {
			// The context is fetched again from the AdManager2 singleton for each key rather than
			// held in a local.
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[]{ }), DeviceUtils2.getPlaceholder(AdManager2.getInstance().getContext()));
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] {}), "" + Build.VERSION.SDK_INT);
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[]{ }), AdManager2.getInstance().getContext().getPackageName());
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[]{}), "" + DisplayUtils.getScreenHeight(AdManager2.getInstance().getContext()));
			
			recordPhase("", true, 0.2686756225047334, false);
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[]{ }), "" + DisplayUtils.getScreenWidth(AdManager2.getInstance().getContext()));
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), android.os.Build.MANUFACTURER);
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), android.os.Build.MODEL);
			
			recordPhase("", true, 0.9704157759782164, false);
			// A missing preference is reported as the default 0.
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), PrefsStore.getInt(AdManager2.getInstance().getContext(), StringDecoder.getString(new byte[] { }, new byte[]{ }), 0));
			recordPhase("", true, 0.9832702795342376, true);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			
			e.printStackTrace();
		} finally {
			// Runs after any caught exception as well, so even a partly filled jsObj gets the lite
			// parameters.
			ParamSigner.buildLiteParams(jsObj);
		}
		return jsObj;
	}

	/**
	 * Ignores its arguments and returns a constant, which the calls above discard.
	 */
	public static long recordPhase(String caseName, boolean drop, double version, boolean selectedValue) {
		return 2986066803204027986L;
	}
}
