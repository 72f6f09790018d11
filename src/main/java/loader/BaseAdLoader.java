/*
 * Subclasses supply getAdType. The public fields timeout, appId and callback have only Java's
 * defaults, 0 and null, so a loader used before its setters run sees those values.
 */
package loader;

import android.content.Context;

import callback.AdCallback;
import request.AdRequestCallback;

/**
 * Base for ad loaders: keeps the context and request callback it is built with, and the timeout,
 * app id and ad callback set before a load.
 */
public abstract class BaseAdLoader {
    public final Context context;
    public final AdRequestCallback requestCallback;
    public long timeout;
    public String appId;
    public AdCallback callback;

    public BaseAdLoader(Context context, AdRequestCallback requestCallback) {
        this.context = context;
        this.requestCallback = requestCallback;
    }

    /**
     * 广告类型编号
     */
    public abstract String getAdType();

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }
}
