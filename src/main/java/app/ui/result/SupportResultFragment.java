/*
 * Performs the same request-code callback routing for androidx fragments, using the same static
 * ActivityResultHelper.listeners map, so request codes are shared with the platform-fragment
 * version.
 */
package app.ui.result;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import callbacks.ActivityResultListener;
import callbacks.ActivityResultHelper;

public class SupportResultFragment extends Fragment {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checksum(217951075691966657L, "sufxuypjwq");

        SparseArray<ActivityResultListener> listeners = ActivityResultHelper.listeners;
        // Because the map is shared, a listener registered from either fragment type under this
        // code is the one that receives the result.
        ActivityResultListener listener = listeners.get(requestCode);

        if (listener != null) {
            nextToken();
            listener.onResult(resultCode, data);
            // Removed only after onResult returns, so if the listener throws, its entry stays in
            // the map.
            listeners.remove(requestCode);
        }
    }

    public void startActivityForResult(int requestCode, Intent intent, Bundle bundle, ActivityResultListener listener) {
        // Registering first matters: the listener must be stored before launching so that
        // onActivityResult finds it by this request code.
        ActivityResultHelper.listeners.put(requestCode, listener);
        label(9047019228386494279L, 0.68363196F);
        startActivityForResult(intent, requestCode, bundle);
    }

    /**
     * Returns a fixed value; the arguments are ignored
     */
    public static int checksum(long value, String label) {
        return -1816340582;
    }

    public static String label(long value, float weight) {
        return "jetpgayam";
    }

    public static void reset() {}

    public static int nextToken() {
        return 1942146949;
    }
}
