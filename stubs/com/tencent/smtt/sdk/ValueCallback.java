// Stand-in for the Tencent X5 (TBS) ValueCallback (com.tencent.smtt.sdk.ValueCallback).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
