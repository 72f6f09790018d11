package jsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JS bridge of a page (CaptchaActivity): the page calls {@code call(name, paramsJson, callbackId)} on
 * the JS object "jsbridge"; the handler registered under that name gets the params as a Map and an
 * {@link AuthCallback} whose result is queued for the page's {@code callbackId} function and loaded
 * into the page on {@link #flush()} (also called by the page's load events).
 */
public class Logger {

    public interface Handler {
        void handle(Map params, AuthCallback callback);
    }

    private final Activity activity;
    private final WebView webView;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final List<String> pending = new ArrayList<>();

    public Logger(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "jsbridge");
    }

    public void registerHandler(String name, Handler handler) {
        handlers.put(name, handler);
    }

    @JavascriptInterface
    public void call(final String name, final String params, final String callbackId) {
        // Runs on the page's script thread, so a handler may do blocking work (network requests).
        Handler handler = handlers.get(name);
        if (handler == null) {
            return;
        }
        handler.handle(toMap(params), result -> {
            synchronized (pending) {
                pending.add("javascript:" + callbackId + "(" + JSONObject.quote(result) + ")");
            }
            activity.runOnUiThread(this::flush);
        });
    }

    public void flush() {
        List<String> scripts;
        synchronized (pending) {
            scripts = new ArrayList<>(pending);
            pending.clear();
        }
        for (String script : scripts) {
            webView.loadUrl(script);
        }
    }

    private static Map<String, Object> toMap(String params) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(params);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (Exception ignored) {
        }
        return map;
    }
}
