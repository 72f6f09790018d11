/*
 * Implementation whose setWidth ignores the value it is given.
 */
package layout;

/**
 * 默认布局：画布宽度不影响它
 */
public class DefaultLayoutEngine implements AdConfig2 {

    @Override
    public void setWidth(int width) {
    }
}
