/*
 * Single callback that receives a non-null AdParamsHolder.AdPolicy once configuration is ready.
 */
package ads.splash;

import androidx.annotation.NonNull;

/** 配置接收者 */
public interface ConfigReceiver {
    void onConfigReady(@NonNull AdParamsHolder.AdPolicy policy);
}
