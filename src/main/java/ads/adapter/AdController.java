/*
 * Holds the request, ad unit, weakly held host Activity and a shared event report for one ad slot,
 * and sends events through reportEvent, which clones that report, stamps it with the request's
 * action and task IDs, the elapsed load time and the unit's source, and sends it. The report field
 * must be set before reporting; while it is null, every event is dropped. startTimeout needs a
 * close listener and posts a ten-second timeout on one main-thread Handler shared by all
 * instances. resolveShowId gives each instance a stable show ID when the network supplies none.
 */
package ads.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import ad.config.AdEventReport;
import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;

import app.analytics.SensorsTracker;
import app.util.AdDispatcher;
import app.util.DeviceUtils2;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONObject;

import sdk.AdSdkProvider;
import codec.StringDecoder;

/**
 * 广告视图基类，提供广告基础信息和统一上报
 */
public class AdController {

    /**
     * 广告的基本请求参数
     */
    public AdSlotParams request;
    /**
     * Template for every event: reportEvent clones it, so per-event fields don't carry into later
     * events, while changes made to the template itself (as applyAdInfo does) appear in every
     * later clone.
     */
    public AdEventReport report;
    /**
     * Held weakly so the controller does not keep a finished Activity alive; getActivity can
     * therefore return null.
     */
    private WeakReference<Activity> activityRef;
    /**
     * startTimeout does nothing while this is null.
     */
    public AdSdkProvider.AdCloseListener listener;
    /**
     * Fallback show ID, built on first need and reused for every later resolveShowId call on this
     * instance that lacks a network show ID.
     */
    private String sessionId;
    /**
     * Static and created lazily, so one main-looper Handler serves every controller.
     */
    private static Handler handler;
    private AdSourceInfo adUnit;
    private String scene;

    /**
     * Same as the four-argument constructor, plus the scene returned by getScene; the other
     * constructor leaves scene null.
     */
    public AdController(AdSlotParams request, AdSourceInfo adUnit, String scene, Activity activity, boolean createListener) {
        this(request, adUnit, activity, createListener);
        this.scene = scene;
    }

    /**
     * 自身属性构造
     *
     * @param request        广告请求
     * @param adUnit         广告位信息
     * @param activity       广告展示宿主
     * @param createListener 是否需要创建listener
     */
    public AdController(AdSlotParams request, AdSourceInfo adUnit, Activity activity, boolean createListener) {
        this.request = request;
        this.activityRef = new WeakReference<>(activity);
        this.adUnit = adUnit;
        if (createListener & listener == null) {
            // The listener is created for whatever Activity the weak reference holds at this
            // moment.
            listener = AdSdkProvider.getInstance().createCloseListener(activityRef.get());
        }
    }

    /**
     * 广告加载阶段时容灾检查回调，10s后触发超时回调
     */
    public void startTimeout() {
        // Without a listener no countdown starts and no timeout is posted.
        if (listener != null) {
            listener.startCountdown();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // After 10 000 ms the main thread calls onTimeout, but only if a listener is still set
            // at that moment.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onTimeout();
                    }
                }
            }, 10 * 1000L);
        }
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * Only the code is used; the scene argument does not affect the count.
     */
    public void recordCode(String scene, int code) {
        AdDispatcher.incrementShowCount(code);
    }

    /**
     * 快速上报事件的入口，不带requestId
     *
     * @param className  事件类名
     * @param event      事件名称
     * @param paramValue 事件值（可选）
     */
    public void reportSimple(String className, String event, String paramValue) {
        reportEvent(className, event, paramValue, null);
    }

    /**
     * 上报各类事件
     *
     * @param className  事件类名
     * @param event      事件名称
     * @param paramValue 事件值（可选）
     * @param adShowId   广告展示ID，作为requestId上报
     */
    public void reportEvent(String className, String event, String paramValue, String adShowId) {
        // With no report template, every event is dropped silently.
        if (report != null) {
            if (!DeviceUtils2.isBlank(event)) {
                // Either of two decoded event names takes a special path: a fixed decoded param
                // value replaces paramValue, and an extra analytics record with request ID,
                // platform, code ID, mode label, ad code, eCPM and source is sent without sync.
                if (event.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AdEventReport clone = report.clone().actionId(request.getActionId()).taskId(request.getTaskId()).className(className).methodName(event)
                            .paramValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    clone.loadSecond(getElapsedSeconds()).source(adUnit.getSource()).report();

                    // 额外上报广告资源属性
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), report.getRequestId());
                        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), report.getPlatform());
                        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), report.getCodeId());
                        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils2.getModeLabel(report.getType()));
                        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getAdCode());
                        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), report.getEcpm());
                        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnit.getSource());
                        SensorsTracker.trackWithoutSync(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                    } catch (Exception e) {
                        // A JSON failure only ends the call; the main report above has already
                        // been sent.
                        return;
                    }
                    return;
                }
                // For this decoded name, adShowId becomes the clone's request ID and paramValue is
                // not sent.
                if (event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AdEventReport clone = report.clone().actionId(request.getActionId()).taskId(request.getTaskId()).className(className).methodName(event);
                    clone.requestId(adShowId).loadSecond(getElapsedSeconds()).source(adUnit.getSource()).report();
                    return;
                }
            }
            // Events with this decoded name are dropped; a blank event name also reaches this
            // check.
            if (event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return;
            }
            // Any other event is sent with the caller's paramValue and the template's request ID.
            AdEventReport clone = report.clone().actionId(request.getActionId()).taskId(request.getTaskId()).className(className).methodName(event);
            clone.paramValue(paramValue).loadSecond(getElapsedSeconds()).source(adUnit.getSource()).report();
        }
    }

    /**
     * 广告请求耗时
     *
     * @return 广告请求到展示上报，广告请求耗时
     */
    private int getElapsedSeconds() {
        // The uptime difference is cast to int before dividing, so the result is whole seconds
        // rounded down: a begin time of 4 000 ms and an uptime of 16 700 ms give 12 700 / 1000 =
        // 12. A begin time of 0 or less yields 0.
        return report.getBeginTime() > 0 ? (int) (SystemClock.uptimeMillis() - report.getBeginTime()) / 1000 : 0;
    }

    /**
     * 通过唯一ID确定该广告的唯一 ShowId
     */
    public String resolveShowId(String networkFirmId, String adShowId) {
        // A non-empty network show ID always wins and is not cached.
        if (!TextUtils.isEmpty(adShowId)) {
            return adShowId;
        }

        // Built once per controller from the firm ID, a decoded separator and a random UUID; later
        // calls return it unchanged even if networkFirmId differs.
        if(TextUtils.isEmpty(sessionId)){
            sessionId = networkFirmId + StringDecoder.decode(new byte[]{}, new byte[]{}) + UUID.randomUUID().toString();
        }
        return sessionId;
    }

    public AdSourceInfo getAdUnit() {
        return adUnit;
    }

    public String getScene() {
        return scene;
    }
}
