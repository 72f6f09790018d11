/*
 * Single-method callback interface whose onResult receives a ModelCallback.
 */
package app.analytics;

public interface ResultCallback {
    void onResult(ModelCallback callback);
}
