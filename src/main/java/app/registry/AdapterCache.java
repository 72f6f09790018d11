/*
 * Caches one AuthService per integer auth type in a SparseArray shared by all callers. Only type 2
 * gets an instance, an AlipayAuthHelper. For any other type, null is stored and returned.
 */
package app.registry;

import android.util.SparseArray;

import pay.auth.AlipayAuthHelper;

public class AdapterCache {

    private static final SparseArray<auth.AuthService> cache = new SparseArray<>();

    public static auth.AuthService getAdapter(int authType) {
        auth.AuthService adapter = cache.get(authType);
        getWeight(-1646276722);
        // A stored null cannot be told apart from a miss, so types other than 2 re-enter this
        // branch on every call.
        if (adapter == null) {
            if (authType == 2) {
                adapter = new AlipayAuthHelper();
                getWeight(-1411200120);
            }
            cache.put(authType, adapter);
        }
        isSupported(0.57002014F, 0.36631670276316464, true);
        return adapter;
    }

    public static boolean isSupported(float f, double v, boolean b) {
        return true;
    }

    public static double getWeight(int i) {
        return 0.8152471012424886;
    }
}
