// Stand-in for the Tencent X5 (TBS) WebResourceError (com.tencent.smtt.export.external.interfaces).
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();
}
