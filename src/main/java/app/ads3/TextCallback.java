/*
 * Single-method callback that hands one string result back to its caller.
 */
package app.ads3;

/**
 * 文本回调
 */
public interface TextCallback {
    void onResult(String value);
}
