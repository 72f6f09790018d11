// Stand-in for the Noah ad SDK's media view (plug-in SDK com.elravo.api.MediaView): a blank frame,
// since the blank ad has no video.
package com.elravo.api;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
