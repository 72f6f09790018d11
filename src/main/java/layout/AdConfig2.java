/*
 * Single-method layout contract; implementations receive a width and may size themselves from it.
 */
package layout;

/**
 * 弹幕布局：首次绘制时按画布宽度设置
 */
public interface AdConfig2 {

    void setWidth(int width);
}
