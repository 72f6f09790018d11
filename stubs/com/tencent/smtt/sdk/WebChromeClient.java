// Stand-in for the Tencent X5 (TBS) WebChromeClient (com.tencent.smtt.sdk.WebChromeClient). The X5
// WebView stand-in calls it from the system WebChromeClient.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
    }

    public static class FileChooserParams {
    }
}
