package roundview;

/**
 * 圆角效果设置代理
 */
public interface RoundCornerDelegate {

    /**
     * 设置圆角半径
     * 四角均具有圆角效果
     *
     * @param radius 半径
     */
    void setCornerRadius(final float radius);

    /**
     * 设置圆角半径
     * 自定义四角圆角效果
     *
     * @param topLeftRadius     左上角半径
     * @param topRightRadius    右上角半径
     * @param bottomLeftRadius  左下角半径
     * @param bottomRightRadius 右下角半径
     */
    void setCornerRadius(
            final float topLeftRadius,
            final float topRightRadius,
            final float bottomLeftRadius,
            final float bottomRightRadius
    );
}
