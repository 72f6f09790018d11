// Stand-in for the Tencent X5 (TBS) WebResourceResponse (com.tencent.smtt.export.external.interfaces):
// a system android.webkit.WebResourceResponse, so the X5 WebView stand-in hands it on as it is.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse extends android.webkit.WebResourceResponse {
    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
