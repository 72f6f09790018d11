/*
 * Base class for the load-listener wrappers. It holds the caller's listener and the slot id and
 * type that subclasses pass to recordLoad and to every ad wrapper they build.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.common.CommonListener;

public abstract class BaseAdListener<T extends CommonListener> implements CommonListener {
    public T listener;
    public String slotId;
    public int slotType;

    public BaseAdListener(T listener, String slotId, int slotType) {
        this.listener = listener;
        this.slotId = slotId;
        this.slotType = slotType;
    }

    @Override
    public void onError(int code, String message) {
        // With a null caller listener, an error report does nothing.
        if (listener != null) {
            listener.onError(code, message);
        }
    }
}
