/*
 * Opens a URL through an ACTION_VIEW intent in a new task, and only when some activity can handle
 * it, so startActivity is never called with nothing to receive it.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a download that a web page starts to the system, which fetches it.
 */
public class AdValidator {

    public static void handleDownload(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the intent start from a Context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
