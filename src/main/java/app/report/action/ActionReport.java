/*
 * Holds the details of one reported action as plain fields and turns them into a JSON object for
 * sending. Callers fill the fields through the setters, then call toJsonObj. It writes each field
 * under its own key and adds the device maker and model, a load time if it is in range, any extra
 * collected pairs, and a string of preset tracking properties with the ad SDK name and OAID. The
 * object goes through ParamSigner.buildLiteParams before it is returned, even when building stops
 * part way.
 */
package app.report.action;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils2;
import app.util.ParamSigner;

import codec.StringDecoder;

import ad.init.AdManager2;

import app.analytics.SensorsTracker;

public class ActionReport extends BaseInfo {

    private String codeId;
    private String actionId;
    private String className;
    private String methodName;
    private String paramValue;
    private String returnValue;
    private String code;
    private String ecpm;
    private String extValue;
    private String source;
    private String platform;
    /**
     * Stays 0 unless set, so an unset load time is still reported as 0. Only values from 0 to 999
     * are written.
     */
    private int loadSecond;
    private String requestId;
    private String taskId;
    /**
     * Extra key-value pairs copied into the report as they are, after the fixed keys, so a pair
     * whose key matches a fixed key replaces that value.
     */
    private Map<String, Object> collectInfo;

    public String getActionId() {
        return actionId;
    }

    public String getParamValue() {
        return paramValue;
    }

    public Map<String, Object> getCollectInfo() {
        return collectInfo;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getSource() {
        return source;
    }

    public String getPlatform() {
        return platform;
    }

    public String getClassName() {
        return className;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getCode() {
        return code;
    }

    public String getExtValue() {
        return extValue;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setCollectInfo(Map<String, Object> collectInfo) {
        this.collectInfo = collectInfo;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }


    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setLoadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
    }



    /**
     * Each string field is written as an empty string instead of being left out when it is null or
     * empty, so the receiver always gets the same string keys.
     */
    @Override
    public JSONObject toJsonObj() {
        try {
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(codeId) ? "" : codeId);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(actionId) ? "" : actionId);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(taskId) ? "" : taskId);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(className) ? "" : className);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(methodName) ? "" : methodName);
            // Only the parameter value is URL-encoded, using the charset named by the decoded
            // string. An unsupported charset throws here; the error is caught below, and the
            // remaining keys are not written.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(paramValue) ? "" : URLEncoder.encode(paramValue, StringDecoder.decode(new byte[]{}, new byte[]{})));
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(returnValue) ? "" : returnValue);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(code) ? "" : code);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(platform) ? "" : platform);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(extValue) ? "" : extValue);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringUtils2.isEmpty(source) ? "" : source);

            // The ecpm key, and the flag inside this block, appear only when ecpm is non-empty.
            if (!TextUtils.isEmpty(ecpm)) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
                // For the one matching method name, a flag stored in MMKV for each className is
                // read with a default of true and then set to false. The first such report for a
                // className therefore carries true and later ones carry false: two reports for the
                // same className give true, then false.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(methodName)) {
                    jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}) + className, true));
                    MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + className, false);
                }
            }
            if (!TextUtils.isEmpty(requestId)) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            }
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.MANUFACTURER);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.MODEL);
            // Bounds the load time: 12 is written, while -1 or 1000 leaves the key out.
            if (loadSecond >= 0 && loadSecond < 1000) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadSecond);
            }
            if (collectInfo != null) {
                for (Map.Entry<String, Object> entry : collectInfo.entrySet()) {
                    jsObj.put(entry.getKey(), entry.getValue());
                }
            }
            // The preset properties, the SDK name and the OAID are sent as one JSON string under a
            // single key, not as a nested object.
            JSONObject info = SensorsTracker.getPresetProperties2();
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getSdkName());
            String oaid = AdManager2.getInstance().getOaid();
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !StringUtils2.isEmpty(oaid) ? oaid : "");
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the object reaches buildLiteParams whether or not building
            // succeeded.
            ParamSigner.buildLiteParams(jsObj);
        }
        return jsObj;
    }
}
