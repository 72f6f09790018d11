// Stand-in for the Tencent X5 (TBS) SslErrorHandler (com.tencent.smtt.export.external.interfaces).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
