/*
 * A static map with no locking, so reads and writes must stay on one thread.
 */
package callbacks;

import android.util.SparseArray;

/**
 * The listeners waiting for activity results, by request code; shared by ResultFragment and
 * SupportResultFragment.
 */
public class ActivityResultHelper {
    public static final SparseArray<ActivityResultListener> listeners = new SparseArray<>();
}
