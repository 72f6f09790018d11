/*
 * Pairs a point hit test with a release call for one item.
 */
package app.widget;

/**
 * 可点击的弹幕项：命中检测与释放
 */
public interface ReceiverCompat {

    boolean contains(float x, float y);

    void release();
}
