package layout;

/**
 * 默认布局：记下画布宽度
 */
public class DefaultLayoutEngine implements AdConfig2 {

    private int width;

    @Override
    public void setWidth(int width) {
        this.width = width;
    }
}
