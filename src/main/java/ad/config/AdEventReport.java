/*
 * Builds one ad-event record, either through chained setters or from slot params, and then posts
 * it as an ActionReport through ApiClient. Events that share one method-name list act as a group.
 * report() records each method name in that list and skips any name already there, so each name
 * goes out at most once per group. clone() copies the fields and passes on the same list, so a
 * clone and its source skip each other's names. type and beginTime are set only by the
 * three-argument create.
 */
package ad.config;

import android.os.SystemClock;
import android.text.TextUtils;

import app.report.action.ActionReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.util.StringUtils2;

import net.rentarex.DeliveryResult;

import app.api.ApiClient;

public class AdEventReport {
    private String codeId, actionId, taskId, code, methodName, paramValue, returnValue, className, platform, extValue, source, ecpm, requestId;
    private Map<String, Object> collectInfo;
    /**
     * Each instance starts with its own empty list. methodList() replaces it with the caller's
     * list, and report() then appends to that list.
     */
    private List<String> methodNameList = new ArrayList<>();
    /**
     * Uptime in milliseconds, taken by the three-argument create. It stays zero for events made by
     * the other factory or by clone.
     */
    private long beginTime;
    private int type,loadSecond;

    /**
     * Private, so instances come only from the create factories or from clone.
     */
    private AdEventReport() {
    }

    public static AdEventReport create() {
        return new AdEventReport();
    }

    public AdEventReport actionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public AdEventReport className(String className) {
        this.className = className;
        return this;
    }

    public AdEventReport code(String code) {
        this.code = code;
        return this;
    }

    public AdEventReport codeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public AdEventReport collectInfo(Map<String, Object> collectInfo) {
        this.collectInfo = collectInfo;
        return this;
    }

    public AdEventReport ecpm(String ecpm) {
        this.ecpm = ecpm;
        return this;
    }

    public AdEventReport extValue(String extValue) {
        this.extValue = extValue;
        return this;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getType() {
        return type;
    }

    public AdEventReport loadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
        return this;
    }

    /**
     * Keeps the given list itself rather than a copy. Any events holding the same list skip the
     * method names that the others have already reported.
     */
    public AdEventReport methodList(List methodNameList) {
        this.methodNameList = methodNameList;
        return this;
    }

    public AdEventReport methodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public AdEventReport paramValue(String paramValue) {
        this.paramValue = paramValue;
        return this;
    }

    public AdEventReport platform(String platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Never throws. Any exception raised while building or posting is caught and printed, and the
     * event is then not sent.
     */
    public void report() {
        try {
            // each method name is reported only once per (shared) list
            if (methodNameList.contains(methodName)) return;
            // The name is recorded before the post, so it counts as reported even if building or
            // sending the report fails afterwards.
            methodNameList.add(methodName);
            ActionReport actionReport = new ActionReport();
            actionReport.setCodeId(codeId);
            actionReport.setActionId(actionId);
            actionReport.setTaskId(taskId);
            actionReport.setClassName(className);
            actionReport.setMethodName(methodName);
            // A null or empty paramValue is sent as an empty string. Other absent fields, such as
            // returnValue, are passed on as null.
            actionReport.setParamValue(StringUtils2.isEmpty(paramValue) ? "" : paramValue);
            actionReport.setReturnValue(returnValue);
            actionReport.setCode(code);
            actionReport.setPlatform(platform);
            actionReport.setExtValue(extValue);
            actionReport.setSource(source);
            // ecpm and requestId are left unset on the report when they are null or empty, instead
            // of being set to those values.
            if (!TextUtils.isEmpty(ecpm))
                actionReport.setEcpm(ecpm);
            if (!TextUtils.isEmpty(requestId))
                actionReport.setRequestId(requestId);
            actionReport.setLoadSecond(loadSecond);
            actionReport.setCollectInfo(collectInfo);
            // The response listener ignores the reply and no error listener is given, so nothing
            // here learns whether the post succeeded.
            ApiClient.getInstance().postEvent(actionReport, new DeliveryResult.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public AdEventReport requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public AdEventReport returnValue(String returnValue) {
        this.returnValue = returnValue;
        return this;
    }

    public AdEventReport source(String source) {
        this.source = source;
        return this;
    }

    public AdEventReport taskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    /**
     * config must be non-null. beginTime comes from SystemClock.uptimeMillis, which counts
     * milliseconds since boot excluding deep sleep, so a later uptime reading minus getBeginTime
     * gives the elapsed time. A null adRequest leaves codeId and platform null.
     */
    public static AdEventReport create(AdSlotParams config, int type, AdSourceInfo adRequest) {
        AdEventReport event = new AdEventReport();
        event.actionId = config.getActionId();
        event.taskId = config.getTaskId();
        event.code = config.getAdCode();
        event.type = type;
        event.beginTime = SystemClock.uptimeMillis();
        if (adRequest != null) {
            event.codeId = adRequest.getAdId();
            event.platform = adRequest.getChannel();
        }
        return event;
    }

    /**
     * Copies the string fields and collectInfo and passes the same method-name list. A report() on
     * the clone therefore marks the name as reported for the original too. source and loadSecond
     * start unset, and type and beginTime start at zero.
     */
    @Override
    public AdEventReport clone() {
        return create()
                .codeId(codeId)
                .actionId(actionId)
                .taskId(taskId)
                .className(className)
                .methodName(methodName)
                .paramValue(paramValue)
                .returnValue(returnValue)
                .code(code)
                .platform(platform)
                .extValue(extValue)
                .ecpm(ecpm)
                .requestId(requestId)
                .methodList(methodNameList)
                .collectInfo(collectInfo);
    }
}
