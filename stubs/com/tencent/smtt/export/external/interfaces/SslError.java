// Stand-in for the Tencent X5 (TBS) SslError (com.tencent.smtt.export.external.interfaces).
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
