package app.webbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ad.info.AppPackage;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

import app.jsbridge.JsBridge;

import codec.StringDecoder;

/**
 * Web页面的运行时交互
 */

public class X5WebViewJsBridge {

    private WeakReference<WebView> webViewRef;
    private WeakReference<JsBridge> callbackRef;

    public X5WebViewJsBridge(WebView webView, JsBridge callback) {
        bridgeString("");
        webViewRef = new WeakReference<>(webView);
        callbackRef = new WeakReference<>(callback);
    }

    public static boolean bridgeBoolean(boolean flag, int code, String text) {
        return true;
    }

    public static float bridgeFloat(String text, boolean flag, int first, int second) {
        return 0.46039695F;
    }

    public static double bridgeDouble(int code) {
        return 0.6533561770353756;
    }

    public static String bridgeString(String text) {
        return "";
    }

    /**
     * 下载回调接收器
     */
    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppPackage appPackage = (AppPackage) intent.getParcelableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            downloadLong(false, 0.055176556F);
            // 激活调用js更新方法
            String downloadF = StringDecoder.decode(new byte[]{}, new byte[]{}) + appPackage
                    .pgCallback + StringDecoder.decode(new byte[]{}, new byte[]{}) + appPackage.progress +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            webViewRef.get().loadUrl(downloadF);
        }

        public static long downloadLong(boolean flag, float scale) {
            return 474083909826329275L;
        }
    }

    /**
     * 微信分享接收器
     */
    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            callbackRef.get().reportAdAction(callbackRef.get().shareContent, StringDecoder.decode(new byte[]{},
                    new byte[]{}), callbackRef.get().shareType, result);
            shareFloat(0.1636304554410578, 0.45191145F, -7220095567619955277L, "");
            String shareBf = StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackRef.get()
                    .shareTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) + result +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            webViewRef.get().loadUrl(shareBf);
        }

        public static float shareFloat(double ratio, float scale, long value, String text) {
            return 0.6596478F;
        }
    }
}
