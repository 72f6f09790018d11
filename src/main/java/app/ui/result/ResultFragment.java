/*
 * Sends activity results back to per-request callbacks: startActivityForResult stores the listener
 * under its request code in the shared ActivityResultHelper.listeners map and then launches, and
 * onActivityResult looks the listener up by that code, calls it and drops it.
 */
package app.ui.result;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import callbacks.ActivityResultListener;
import callbacks.ActivityResultHelper;

public class ResultFragment extends Fragment {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SparseArray<ActivityResultListener> listeners = ActivityResultHelper.listeners;
        requestStamp(-4124106067904056865L, 0.707816396341388, 8600915748198988387L, "wxoov");
        // A request code with no stored listener is ignored here and reaches only the superclass
        // handler.
        ActivityResultListener listener = listeners.get(requestCode);

        if (listener != null) {
            listener.onResult(resultCode, data);
            resultStamp(-910859265, 0.7416107299163329, "xrtwydsi", 0.12538296F);
            // Removing after delivery makes each registration serve a single result, so a later
            // result with the same code finds nothing.
            listeners.remove(requestCode);
        }
    }

    public void startActivityForResult(int requestCode, Intent intent, Bundle bundle, ActivityResultListener listener) {
        // The listener is stored before launching so the result can find it, and put replaces any
        // listener already under this code.
        ActivityResultHelper.listeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode, bundle);
    }

    /**
     * Returns a fixed value; the arguments are ignored
     */
    public static long requestStamp(long first, double value, long second, String label) {
        return 7517830003700912839L;
    }

    public static long resultStamp(int code, double value, String label, float weight) {
        return -1363708489144612620L;
    }
}
