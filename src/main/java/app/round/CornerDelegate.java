/*
 * Lets a host view pass layout bounds and corner radius onward.
 */
package app.round;

// 圆角
public interface CornerDelegate {

    void onLayout(boolean changed, int left, int top, int right, int bottom);

    void setCornerRadius(float v);

}
