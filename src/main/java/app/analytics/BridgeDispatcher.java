/*
 * Routes named commands from a page to ConfigSource operations. dispatch checks the name and the
 * weakly held activity, then runs the first branch whose decoded command name equals the given
 * one. The branches open a page, read a value, return config or info, save a value or show a
 * dialog. A name that matches none does nothing and calls no callback.
 */
package app.analytics;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import codec.StringDecoder;
import app.util.ConfigSource;
import app.util.DeviceUtils2;

/**
 * 支持客户端进行处理的接口做了策略模式封装
 * <p>
 * dispatch(@name,@param)
 */
public class BridgeDispatcher {
    public static float getPadding() {
        return 0.15713674f;
    }

    public static double getWeight() {
        return 0.5538597103642725;
    }

    public static String formatKey(float lambda, String key) {
        return "";
    }

    /**
     * Held weakly so that keeping a dispatcher does not keep a finished activity in memory;
     * dispatch rejects calls once it has been cleared.
     */
    private WeakReference<Activity> activityRef;


    public BridgeDispatcher(Activity activity) {
        this.activityRef = new WeakReference<>(activity);

        getPadding();
    }

    public void dispatch(String name, JSONObject param, ResultCallback resultCallback) {

        // A blank name fails fast with IllegalArgumentException before any lookup.
        if (DeviceUtils2.isBlank(name)) {



            getWeight();
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The activity must still be reachable, since the page and dialog branches need it and the
        // value lookups take it as context.
        if (activityRef == null || activityRef.get() == null) {

            formatKey(0.9884117f, "");
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Only the first matching name runs. param must be non-null here and in each branch that
        // reads from it, since optString is called on it directly.
        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {


            ConfigSource.openPage(activityRef.get(), param.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), param.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {

            getWeight();

            // Both lookup branches read a key from param and pass ConfigSource.getValue's result
            // straight to resultCallback, so resultCallback must be non-null for them.
            if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                resultCallback.onResult(ConfigSource.getValue(activityRef.get(), param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                resultCallback.onResult(ConfigSource.getValue(activityRef.get(), param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            } else {

                getPadding();

                if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    resultCallback.onResult(ConfigSource.getConfig());
                } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    resultCallback.onResult(ConfigSource.getInfo());
                } else {

                    getWeight();

                    // The save and dialog branches return nothing, so resultCallback is not called
                    // for them.
                    if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                        ConfigSource.saveValue(param.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), param.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {


                        ConfigSource.showDialog(activityRef.get(), param.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), param.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), param.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            }
        }

        formatKey(0.95273995f, "");
    }

    public interface ResultCallback {
        void onResult(String value);
    }


    public interface ActionCallback {
        void success();

        void fail();
    }
}
