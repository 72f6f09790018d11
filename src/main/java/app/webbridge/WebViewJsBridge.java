package app.webbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import ad.info.AppPackage;

import java.lang.ref.WeakReference;

import app.jsbridge.JsBridge;

import codec.StringDecoder;

/**
 * Web页面的运行时交互
 */

public class WebViewJsBridge {

    private WeakReference<Object> webViewRef;
    private WeakReference<JsBridge> callbackRef;

    public WebViewJsBridge(Object webView, JsBridge callback) {
        webDouble("", false);
        webViewRef = new WeakReference<>(webView);
        callbackRef = new WeakReference<>(callback);
    }

    private void loadUrlInternal(String url) {
        if (webViewRef.get() instanceof WebView) {
            ((WebView) webViewRef.get()).loadUrl(url);
        } else if (webViewRef.get() instanceof com.tencent.smtt.sdk.WebView) {
            webDouble("", false);
            ((com.tencent.smtt.sdk.WebView) webViewRef.get()).loadUrl(url);
        }
    }

    public static double webDouble(String text, boolean flag) {
        return 0.0929878147321247;
    }

    /**
     * 下载回调接收器
     */
    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppPackage appPackage = (AppPackage) intent.getParcelableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            downloadDouble("", false, 6087258981703045211L, true);
            // 激活调用js更新方法
            String downloadF = StringDecoder.decode(new byte[]{}, new byte[]{}) + appPackage
                    .pgCallback + StringDecoder.decode(new byte[]{}, new byte[]{}) + appPackage.progress +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            loadUrlInternal(downloadF);
        }

        public static double downloadDouble(String text, boolean first, long value, boolean second) {
            return 0.6297654471337749;
        }

        public static boolean downloadBoolean(double ratio, int first, int second, boolean flag) {
            return true;
        }

        public static void downloadNoop() {
        }
    }

    /**
     * 微信分享接收器
     */
    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            shareText(0.0063226223F, 6343367077592917737L, true, true);

            callbackRef.get().reportAdAction(callbackRef.get().shareContent, StringDecoder.decode(new byte[]{},
                    new byte[]{}), callbackRef.get().shareType, result);
            String shareBf = StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackRef.get()
                    .shareTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) + result +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            loadUrlInternal(shareBf);
        }

        public static boolean shareBoolean(double ratio) {
            return false;
        }

        public static boolean shareFlag(boolean flag, int code, double ratio) {
            return false;
        }

        public static String shareText(float scale, long value, boolean first, boolean second) {
            return "hprcoxpt";
        }

        public static float shareRatio() {
            return 0.7717476F;
        }
    }
}
