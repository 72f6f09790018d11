/*
 * Builds the full app-and-device report by adding to the jsObj that BaseInfo's constructor seeds
 * with locale values. It adds build and screen values, the package name, the oaid field, two
 * stored counters, install info, the WebView user agent, optional device checks, any new ext
 * entries, and a string copy of SensorsTracker preset properties. Set oaid and ext before
 * toJsonObj, which reads both fields when it runs. ParamSigner.buildFullParams runs in finally, so
 * it applies even when a JSONException stops the build part way.
 */
package app.report.action;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceSecurityChecker;
import app.util.DeviceUtils2;
import app.util.PackageInfoUtils;
import app.util.ParamSigner;
import app.util.PrefsStore;
import app.util.StringUtils2;
import app.util7.DisplayUtils;

import codec.StringDecoder;

import ad.init.AdManager2;

import app.analytics.SensorsTracker;

public class AppInfo extends BaseInfo {

	/**
	 * Copied into the report as-is; a null value makes org.json's put remove that key rather than
	 * store it.
	 */
	private String oaid;
	/**
	 * Extra caller-supplied entries; null means nothing is merged.
	 */
	private Map<String, Object> ext;

	public Map<String, Object> getExt() {
		return ext;
	}

	public String getOaid() {
		return oaid;
	}

	public void setExt(Map<String, Object> ext) {
		this.ext = ext;
		// reportStep ignores its arguments and returns a fixed value, so this call and the others
		// like it do not affect the report.
		reportStep(7462652716832885092L, "", 7463592826214052047L, -7157573039139188079L);
	}

	public void setOaid(String oaid) {
		this.oaid = oaid;
		reportStep(-6132593262202230527L, "", 3498838200507299934L, -2724415101197846732L);
	}
	@Override
	public JSONObject toJsonObj() {
		Context mContext = null;
		
		try {
			// If the manager's context is null, the later getPackageName call throws a
			// NullPointerException. Only JSONException is caught, so that exception propagates
			// after finally has run.
			mContext = AdManager2.getInstance().getContext();
			reportStep(-8877286962498535809L, "", 6846661334756595202L, 8068392583131940440L);
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[]{ }), DeviceUtils2.getPlaceholder(mContext));
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] {}), "" + Build.VERSION.SDK_INT);
			jsObj.put(StringDecoder.getString(new byte[] {  }, new byte[] {  }), mContext.getPackageName());
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[]{ }), "" + DisplayUtils.getScreenHeight(mContext));
			
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[]{ }), "" + DisplayUtils.getScreenWidth(mContext));
			reportStep(4783251350880370931L, "", -5118043370349074606L, 7683737520080246122L);
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), android.os.Build.MANUFACTURER);
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), android.os.Build.MODEL);
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), DeviceUtils2.getSettingId(mContext));
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), oaid);
			reportStep(-3777291547058031222L, "", 8903364497117317206L, 8394380786197390664L);
			// Both counters use PrefsStore.getInt with a default of 0, so a missing preference is
			// reported as 0.
			jsObj.put(StringDecoder.getString(new byte[] {  }, new byte[] {  }), PrefsStore.getInt(mContext, StringDecoder.getString(new byte[] { }, new byte[]{ }), 0));
			jsObj.put(StringDecoder.getString(new byte[] {  }, new byte[]{  }), PrefsStore.getInt(mContext, StringDecoder.getString(new byte[] {  }, new byte[] { }), 0));
			PackageInfoUtils.fillInstallInfo(mContext, jsObj);
			
			// This WebView exists only to read the default user agent string. It is destroyed
			// right after so it does not stay alive.
			WebView web = new WebView(mContext);
			reportStep(5186261723316782528L, "", 6826296785663408168L, -2560811475301007514L);
			WebSettings settings = web.getSettings();
			if (settings != null) {
				jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), settings.getUserAgentString());
			}
			reportStep(-3038610212882970662L, "", 6664330354889288125L, -4065039939365499517L);
			web.destroy();
			// The block-list check uses AdManager2's oaid, not this object's oaid field.
			// DeviceSecurityChecker adds its entries only when that id is not blocked.
			if (!DeviceUtils2.isInBlockList(mContext, AdManager2.getInstance().getOaid())) {
				DeviceSecurityChecker.fillDeviceInfo(mContext, jsObj);
			}

			// Extra entries never overwrite keys that are already set.
			if (ext != null) {
				reportStep(697848709243982769L, "", 8602442228682771351L, -7691411027784144299L);
				// For example, if ext holds a key already written above, such as the package name
				// key, the earlier value stays and only the keys not yet present are added.
				for (Map.Entry<String, Object> entry : ext.entrySet()) {
					if (!jsObj.has(entry.getKey())) {
						jsObj.put(entry.getKey(), entry.getValue());
					}
					reportStep(3288343240121446254L, "", -1699159040184272123L, -5954932057240768319L);
				}
			}
			
			// The sensor properties go into the report as one JSON string, not as a nested object.
			// An empty app id is stored as an empty string.
			JSONObject mSnsorJsonObj = SensorsTracker.getPresetProperties2();
			mSnsorJsonObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), AdManager2.getInstance().getSdkName());
			reportStep(-1360689388429041604L, "", 3556903796168066047L, -3358325304716053861L);
			String id = AdManager2.getInstance().adConfig.getAppId();
			mSnsorJsonObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), !StringUtils2.isEmpty(id) ? id : "");
			jsObj.put(StringDecoder.getString(new byte[] { }, new byte[] { }), mSnsorJsonObj.toString());
			reportStep(-8582658463683873696L, "", -7753164688567123517L, 1410686655475024977L);
		} catch (JSONException e) {
			
			e.printStackTrace();
		} finally {
			ParamSigner.buildFullParams(jsObj);
		}
		return jsObj;
	}

	/**
	 * Returns the same constant for any arguments.
	 */
	public static float reportStep(long caseName, String prefs, long mc, long dataDiff) {
		return 0.06695461F;
	}
}
